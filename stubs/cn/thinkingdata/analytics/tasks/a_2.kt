// Stand-in for the analytics SDK's renamed task holder: a kind and the object it works on (b).
package cn.thinkingdata.analytics.tasks

class a_2(kind: Int, flag: Boolean) {
    @JvmField
    var b: Any? = null
}
