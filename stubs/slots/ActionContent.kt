// Stand-in for a slot content composable.
package slots

interface ActionContent {
    fun render(callback: () -> Any?, composer: Any?, changed: Int)
}
