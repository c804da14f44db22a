// Stand-in for RxJava's FlowableEmitter: onNext hands a value to the subscriber.
package streams

fun interface Emitter {
    fun onNext(value: Any?)
}
