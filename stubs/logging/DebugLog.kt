// Stand-in for an SDK's debug log.
package logging

object DebugLog {
    @JvmStatic
    fun log(message: String) {
        android.util.Log.d("DebugLog", message)
    }
}
