// Stand-ins for Guava's sequencer internals under renamed names: e0_2 is the task's future, b0_2
// the output future (Guava's SettableFuture), E_2 the run state and F_2 the task's state holder.
package com.google.common.util.concurrent

import java.util.concurrent.atomic.AtomicReference

typealias e0_2<V> = ListenableFuture<V>

typealias b0_2<V> = SettableFuture<V>

enum class E_2 { NOT_RUN, CANCELLED }

open class F_2 : AtomicReference<E_2>(E_2.NOT_RUN)
