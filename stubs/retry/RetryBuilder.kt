// Stand-in for an HTTP retry plug-in's configuration.
package retry

class RetryBuilder {
    @JvmField var delay: Any? = null
    @JvmField var backoff: Any? = null
    @JvmField var maxRetries = 0
    @JvmField var strategy: Any? = null
    @JvmField var onRetry: Any? = null
}

class RetryDelay(@JvmField val kind: Int, @JvmField val delayMillis: Function2<Any?, Any?, Any?>)

class RetryBackoff(respectRetryAfter: Boolean)

class RetryStrategy(@JvmField val kind: Int)
