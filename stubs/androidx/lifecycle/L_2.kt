// Stand-ins for the lifecycle library's renamed process lifecycle owner (L_2), its registry and
// the event enum (o_2).
package androidx.lifecycle

enum class o_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

open class L_2 {
    var a = 0
    var b = 0
    var c = true
    var d = true
    val f = Registry()

    class Registry : q_2() {
        val events = mutableListOf<o_2>()
        fun f(event: o_2) { events.add(event) }
    }
}
