// Stand-in for the renamed kotlin.coroutines.jvm.internal.ContinuationImpl: it is Kotlin's, so a
// resumed continuation runs invokeSuspend and completes its callback.
package continuations;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
