// Stand-ins for the Firebase core Flutter plug-in: its options message, the plug-in, and the task
// that answers an initialized app.
package core

import android.content.Context
import appcore.AppInstance
import com.google.android.gms.tasks.TaskCompletionSource

class OptionsMessage(
    val apiKey: String? = null,
    val applicationId: String? = null,
    val gcmSenderId: String? = null,
    val projectId: String? = null,
    val databaseUrl: String? = null,
    val storageBucket: String? = null,
    val gaTrackingId: String? = null,
    val messagingSenderId: String? = null,
    val tenantId: String? = null,
)

class CorePlugin(val applicationContext: Context?) {
    companion object {
        @JvmField val tenantIds = HashMap<String, String>()
    }
}

class AppInitResult(val name: String, val app: AppInstance)

class AppInitTask(val plugin: CorePlugin, val app: AppInstance, val source: TaskCompletionSource<AppInitResult>) : Runnable {
    override fun run() {
        source.setResult(AppInitResult(app.name, app))
    }
}
