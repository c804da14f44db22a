// Stand-in for Kotlin's renamed function base type: the common supertype of the functions.* lambdas.
package core;

public interface FunctionBase {}
