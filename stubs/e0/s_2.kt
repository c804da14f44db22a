// Stand-in for Compose foundation's text context-menu handler (e0.s_2): b shows the menu for a
// selection (the stand-in shows none), b/c/f are the state fields StageTask recomputes.
package e0

open class s_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var f: Any? = null

    open fun b(scope: Any?, text: Any?, range: Long, action: (Any?) -> Any?) {}
}
