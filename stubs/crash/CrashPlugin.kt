// Stand-ins for the crash plug-in's collection-flag lookup and its result map.
package crash

import core.CoreApp
import reporting.CrashReporter

open class CrashPlugin {
    companion object {
        // The flag set on the reporter, else the app's data collection default.
        @JvmStatic
        fun isCollectionEnabled(plugin: CrashPlugin, app: CoreApp): Boolean =
            CrashReporter.instance().collecting ?: app.dataCollectionDefaultEnabled
    }
}

class ResultMap : HashMap<String, Any?>()
