// Stand-in for the Firebase app: initialize makes an app of that name.
package appcore

import android.content.Context

class AppOptions(
    val applicationId: String,
    val apiKey: String,
    val gcmSenderId: String?,
    val gaTrackingId: String?,
    val projectId: String?,
    val storageBucket: String?,
    val messagingSenderId: String?,
    val databaseUrl: String?,
)

class AppInstance(val name: String, val options: AppOptions) {
    companion object {
        @JvmStatic
        fun initialize(options: AppOptions, context: Context?, name: String) = AppInstance(name, options)
    }
}
