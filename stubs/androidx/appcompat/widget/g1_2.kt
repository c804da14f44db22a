// Stand-in for a renamed toolkit consumer interface: accept takes the upstream's disposable.
package androidx.appcompat.widget

interface g1_2 {
    fun accept(disposable: io.reactivex.disposables.Disposable)
}
