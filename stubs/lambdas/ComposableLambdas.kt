// Stand-in for Compose's composable-lambda factory (create wraps a body as a ComposableBlock).
package lambdas

fun interface ComposableBlock {
    fun invoke(composer: Any?, changed: Int): Any?
}

object ComposableLambdas {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun create(key: Int, body: Any, composer: Any?): ComposableBlock =
        ComposableBlock { c, changed -> (body as? (Any?, Any?) -> Any?)?.invoke(c, changed) }
}
