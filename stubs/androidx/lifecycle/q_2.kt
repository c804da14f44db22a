// Stand-in for the lifecycle library's renamed Lifecycle: a(observer) adds an observer.
package androidx.lifecycle

open class q_2 {
    open fun a(observer: Any) {}
}
