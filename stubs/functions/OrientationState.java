// Stand-in for a renamed Kotlin function interface (raw, so Java lambdas and Kotlin function types meet).
package functions;

/** The web view renderer factory (ten arguments to a View): kotlin Function10. */
public interface OrientationState extends kotlin.jvm.functions.Function10 {}
