// Stand-in for a slot content composable.
package slots

interface ActionContent {
    fun render(callback: functions.Callback, composer: Any?, changed: Int)
}
