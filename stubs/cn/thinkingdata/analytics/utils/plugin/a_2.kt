// Stand-ins for the analytics SDK's renamed plug-in helpers: b_2.a hands an SDK instance to a
// plug-in (a_2); plain, nothing is kept.
package cn.thinkingdata.analytics.utils.plugin

import cn.thinkingdata.analytics.ThinkingAnalyticsSDK

open class a_2

object b_2 {
    @JvmStatic
    fun a(plugin: a_2, sdk: ThinkingAnalyticsSDK) {}
}
