// Stand-ins for the in-app messaging display: its debug log and the timer listener.
package display

object Logging {
    @JvmStatic
    fun logd(message: String) {
        android.util.Log.d("FIAM.Display", message)
    }
}

interface TimerListener {
    fun onFinish()
}
