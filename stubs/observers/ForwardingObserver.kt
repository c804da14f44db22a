// Stand-in for the reactive library's observer that forwards to a downstream observer.
package observers

import io.reactivex.disposables.Disposable
import reactive.ResultObserver

open class ForwardingObserver(val downstream: ResultObserver) {
    var upstream: Disposable? = null
}
