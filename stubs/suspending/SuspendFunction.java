// Stand-in for a renamed compiled suspend function (argument, continuation) -> result.
package suspending;

public interface SuspendFunction extends kotlin.jvm.functions.Function2 {}
