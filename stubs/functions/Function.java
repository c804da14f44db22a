// Stand-in for a renamed Kotlin function interface (raw, so Java lambdas and Kotlin function types meet).
package functions;

/** A one-argument function: kotlin Function1. */
public interface Function extends kotlin.jvm.functions.Function1 {}
