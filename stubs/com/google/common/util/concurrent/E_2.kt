// Stand-ins for Guava's sequencer internals under renamed names: E_2 the run state and F_2 the
// task's state holder.
package com.google.common.util.concurrent

import java.util.concurrent.atomic.AtomicReference

enum class E_2 { NOT_RUN, CANCELLED }

open class F_2 : AtomicReference<E_2>(E_2.NOT_RUN)
