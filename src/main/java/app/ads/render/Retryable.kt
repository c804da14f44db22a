package app.ads.render

/** Retry hook of a request [target]; [kind] names the caller (13, 14). Called before each retry. */
class Retryable(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
