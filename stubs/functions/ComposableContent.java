// Stand-in for a renamed Kotlin function interface (raw, so Java lambdas and Kotlin function types meet).
package functions;

/** A composable lambda (composer, changed flags): kotlin Function2. */
public interface ComposableContent extends kotlin.jvm.functions.Function2 {}
