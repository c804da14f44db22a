// Stand-in for a renamed reply listener: it takes the answer of a sent message for its callback.
package fa

import events.PigeonListener

class b_2(callback: Any?, kind: Int) : PigeonListener {
    override fun onResult(reply: Any?) {}
}
