// Stand-in for the reactive library's Disposable.
package disposables

fun interface Disposable {
    fun dispose()
}
