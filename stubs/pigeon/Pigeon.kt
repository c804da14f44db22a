// Stand-in for the pigeon runtime's handler interfaces: a message handler that answers through a
// Callback, and the focus check of the platform views.
package pigeon

import android.view.View
import app.adapter.Callback

interface PigeonHandler {
    fun onMessage(message: Any?, callback: Callback)
}

interface DataFunction {
    fun isFocused(view: View): Boolean
}
