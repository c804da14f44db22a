// Stand-in for a renamed Kotlin function interface (raw, so Java lambdas and Kotlin function types meet).
package functions;

/** A composable lambda with one argument (value, composer, changed flags): kotlin Function3. */
public interface ContentRenderer extends kotlin.jvm.functions.Function3 {}
