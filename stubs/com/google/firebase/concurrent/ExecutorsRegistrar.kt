// Stand-in for Firebase's executor registrar: a, b and c provide its background, blocking and
// lite scheduled executors, each made once on first use.
package com.google.firebase.concurrent

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.function.Supplier

object ExecutorsRegistrar {
    @JvmField
    val a: Supplier<ScheduledExecutorService> = provider { Executors.newScheduledThreadPool(2) }

    @JvmField
    val b: Supplier<ScheduledExecutorService> = provider { Executors.newScheduledThreadPool(4) }

    @JvmField
    val c: Supplier<ScheduledExecutorService> = provider { Executors.newSingleThreadScheduledExecutor() }

    private fun provider(make: () -> ScheduledExecutorService): Supplier<ScheduledExecutorService> {
        val executor by lazy(make)
        return Supplier { executor }
    }
}
