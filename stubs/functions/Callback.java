// Stand-in for a renamed Kotlin function interface (raw, so Java lambdas and Kotlin function types meet).
package functions;

/** A no-argument callback: kotlin Function0. */
public interface Callback extends kotlin.jvm.functions.Function0 {}
