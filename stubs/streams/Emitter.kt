// Stand-in for RxJava's FlowableEmitter; only passed along.
package streams

interface Emitter
