// Stand-in for the in-app messaging debug logger.
package logging

object Logger {
    @JvmStatic
    fun logd(message: String) {
        android.util.Log.d("FIAM.Headless", message)
    }
}
