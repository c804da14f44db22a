// Stand-in for the renamed kotlin.coroutines.Continuation that Java code names.
package coroutines;

public interface ContinuationCallback extends kotlin.coroutines.Continuation<Object> {}
