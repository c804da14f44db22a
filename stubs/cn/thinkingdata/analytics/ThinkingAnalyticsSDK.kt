// Stand-ins for the analytics SDK: the SDK instance (flush does nothing here) and g_2, the
// renamed callback that receives an instance.
package cn.thinkingdata.analytics

open class ThinkingAnalyticsSDK {
    open fun flush() {}
}

interface g_2 {
    fun f(sdk: ThinkingAnalyticsSDK)
}
