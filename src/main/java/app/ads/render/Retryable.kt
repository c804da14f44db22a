package app.ads.render

/** Retry hook of a request [target]; [kind] names the caller (13, 14). Called before each retry. */
class Retryable(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    /** Retries made so far. */
    @JvmField var retries = 0

    override fun invoke(p1: Any?): Any? {
        retries++
        return Unit
    }
}
