// Stand-in for the reactive library's single-result observer.
package reactive

interface ResultObserver {
    fun onSuccess(value: Any?)
    fun onError(t: Throwable)
    fun onComplete()
}
