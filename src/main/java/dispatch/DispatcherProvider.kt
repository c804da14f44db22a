// The ad renderer's dispatcher provider: the dispatcher its scripts run on, the main one.
package dispatch

import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    @JvmStatic
    var dispatcher: kotlin.coroutines.CoroutineContext = Dispatchers.Main
}
