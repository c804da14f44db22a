// Stand-in for Compose's ComposableLambdaImpl: runs its block with the arguments given.
package s0

class c_2(@JvmField val key: Int, @JvmField val block: Any, @JvmField val tracked: Boolean) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(a: Any?, b: Any?, c: Any?): Any? = (block as (Any?, Any?, Any?) -> Any?)(a, b, c)

    @Suppress("UNCHECKED_CAST")
    fun invoke(a: Any?, b: Any?): Any? = (block as (Any?, Any?) -> Any?)(a, b)
}
