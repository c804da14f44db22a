// Stand-in for a holder of a coroutine dispatcher.
package dispatch

fun interface DispatcherHolder {
    fun dispatcher(): kotlinx.coroutines.CoroutineDispatcher
}
