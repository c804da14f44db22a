// Stand-ins for the analytics plug-in's bridge to the analytics SDK (a.zzo sets the user id) and
// its reply callback.
package bridge

open class AnalyticsBridge(@JvmField val analytics: Analytics) {
    class Analytics(@JvmField val a: Service)

    open class Service {
        open fun zzo(value: String?) {}
    }
}

fun interface ReplyCallback {
    fun invoke(outcome: Any?)
}
