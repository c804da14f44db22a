// Stand-in for RxJava's FlowableOnSubscribe: subscribe is called with the emitter of a new subscriber.
package reactive

interface FlowableOnSubscribe {
    fun subscribe(subscriber: streams.Emitter)
}
