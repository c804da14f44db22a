// Stand-in for the analytics Flutter plug-in and its SDK: setting a user property does nothing.
package analytics

class AnalyticsPlugin {
    val analytics = Analytics()

    class Analytics {
        val a = Measurement()
    }

    class Measurement {
        fun zzk(origin: String?, name: String?, value: Any?, fromApp: Boolean) {}
    }
}
