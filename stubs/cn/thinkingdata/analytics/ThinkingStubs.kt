// Stand-ins for the analytics SDK: the SDK instance (flush sends what is queued) and g_2, the
// renamed callback that receives an instance.
package cn.thinkingdata.analytics

open class ThinkingAnalyticsSDK {
    var flushes = 0
        private set

    open fun flush() {
        flushes++
    }
}

interface g_2 {
    fun f(sdk: ThinkingAnalyticsSDK)
}
