// Stand-in for the renamed kotlin.NoWhenBranchMatchedException: it is Kotlin's.
package exceptions;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {}
