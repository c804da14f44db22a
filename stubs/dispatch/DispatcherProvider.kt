// Stand-in for the ad renderer's dispatcher provider: the main dispatcher.
package dispatch

import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    @JvmStatic
    var dispatcher: kotlin.coroutines.CoroutineContext = Dispatchers.Main
}
