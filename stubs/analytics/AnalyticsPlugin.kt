// Stand-in for the analytics Flutter plug-in and its SDK: user properties are kept in memory.
package analytics

class AnalyticsPlugin {
    val analytics = Analytics()

    class Analytics {
        val a = Measurement()
    }

    class Measurement {
        val userProperties = HashMap<String?, Any?>()
        fun zzk(origin: String?, name: String?, value: Any?, fromApp: Boolean) {
            userProperties[name] = value
        }
    }
}
