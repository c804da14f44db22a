// Stand-in for the mediation adapter's SDK init listener; kind 15 reports to the mediation
// InitializationCompleteCallback.
package listener

import android.content.Context
import com.google.android.gms.ads.mediation.InitializationCompleteCallback

class TaggedListener(val context: Context?, val flag: Boolean, val target: Any?, val kind: Int) {
    fun onInitSuccess() { (target as InitializationCompleteCallback?)?.onInitializationSucceeded() }
}
