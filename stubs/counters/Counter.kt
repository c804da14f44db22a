// Stand-in for the performance SDK's counter.
package counters

import java.util.concurrent.atomic.AtomicLong

class Counter(val name: String) {
    val count = AtomicLong()
}
