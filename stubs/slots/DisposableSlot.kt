// Stand-in for the reactive library's disposable slot helper: set stores the upstream once.
package slots

import io.reactivex.disposables.Disposable
import observers.ForwardingObserver

object DisposableSlot {
    @JvmStatic
    fun set(observer: ForwardingObserver, disposable: Disposable): Boolean {
        if (observer.upstream != null) { disposable.dispose(); return false }
        observer.upstream = disposable
        return true
    }
}
