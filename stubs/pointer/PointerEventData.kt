// Stand-ins for Compose's pointer input: one pointer's sample (positions packed in a Long), the
// change made of it and its previous sample, and the kept data of a pointer that is down.
package pointer

class PointerEventData(
    val id: Long,
    val uptime: Long,
    val screenPosition: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val historical: List<*>? = null,
    val scrollDelta: Long = 0L,
    val originalPosition: Long = position,
)

class PointerChange(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val pressed: Boolean,
    val pressure: Float,
    val previousUptime: Long,
    val previousPosition: Long,
    val previousPressed: Boolean,
    val type: Int,
    val historical: List<*>?,
    val scrollDelta: Long,
    val originalPosition: Long,
)

class PreviousPointerData(val uptime: Long, val screenPosition: Long, val down: Boolean)
