/*
 * Tests SwitchRunnable, which runs a step on its target chosen by the integer passed with it. Each
 * test gives it one target type, runs it one or more times and checks the target's state
 * afterwards. The tests cover counters that open or finish at zero and record a failure below
 * zero, message delivery that marks the message processed even on failure, and a task queue that
 * stops once a task is current. They also cover a flag cleared by a stop request, lifecycle and
 * view teardown, and a constraint-tracking worker.
 */
package app.dispatch

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.L_2
import androidx.lifecycle.o_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.m_2
import codec.Countdown
import flags.ActiveFlag
import futures.SettableFuture
import media.MediaPlaybackException
import media.MediaPlayerMessage
import mediacodec.Latch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pending.PendingTask
import queue.TaskQueue
import views.DetachableView
import workimpl.WorkManagerCore

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {

    @Test
    fun latchOpensAtZeroAndRecordsAFailureBelowZero() {
        // Latch(2) needs two runs to reach zero, the point at which it opens.
        val latch = Latch(2)
        SwitchRunnable(latch, 17).run()
        assertFalse(latch.opened)
        SwitchRunnable(latch, 17).run()
        assertTrue(latch.opened)
        assertNull(latch.failure)
        SwitchRunnable(latch, 17).run()
        assertEquals(-1L, latch.count)
        // A third run takes the count to -1 and records an IllegalStateException in failure
        // instead of throwing it.
        assertTrue(latch.failure is IllegalStateException)

        val cancelled = Latch(1).apply { cancelled = true }
        SwitchRunnable(cancelled, 17).run()
        assertEquals(1L, cancelled.count)
        // A cancelled latch is not counted down at all.
        assertFalse(cancelled.opened)
    }

    @Test
    fun countdownFinishesOnlyAtExactlyZero() {
        val countdown = Countdown(1)
        // Countdown(1) reaches exactly zero in one run, so it finishes.
        SwitchRunnable(countdown, 20).run()
        assertTrue(countdown.finished)
        val below = Countdown(0)
        SwitchRunnable(below, 20).run()
        assertFalse(below.finished)
        // Starting at 0, the run goes below zero, so the countdown never finishes and records the
        // failure.
        assertTrue(below.failure is IllegalStateException)
    }

    @Test
    fun messageIsMarkedProcessedEvenWhenItsHandlerFails() {
        val delivered = mutableListOf<Any?>()
        val message = MediaPlayerMessage({ type, payload -> delivered.addAll(listOf(type, payload)) }, 7, "p")
        SwitchRunnable(message, 9).run()
        // The handler receives the message's type and payload, here 7 and "p".
        assertEquals(listOf(7, "p"), delivered)
        assertTrue(message.processed)

        val failure = MediaPlaybackException("bad")
        val failing = MediaPlayerMessage({ _, _ -> throw failure }, 1, null)
        try {
            SwitchRunnable(failing, 3).run()
            fail()
        } catch (e: RuntimeException) {
            // The handler's exception leaves run wrapped in a RuntimeException whose cause is the
            // original failure.
            assertSame(failure, e.cause)
        }
        // processed is set even though delivery threw.
        assertTrue(failing.processed)
    }

    @Test
    fun queueRunsTasksUntilOneBecomesCurrentAndKeepsAFailingTask() {
        val queue = TaskQueue()
        val ran = mutableListOf<Int>()
        queue.pendingTasks += PendingTask { ran += 1 }
        queue.pendingTasks += PendingTask { ran += 2; queue.current = "busy" }
        queue.pendingTasks += PendingTask { ran += 3 }
        SwitchRunnable(queue, 13).run()
        // Task 2 sets current, which stops the loop, so task 3 is never run.
        assertEquals(listOf(1, 2), ran)
        // The task left unrun stays queued, so the size is 1.
        assertEquals(1, queue.pendingTasks.size)

        val failingQueue = TaskQueue()
        val failing = PendingTask { throw IllegalStateException() }
        failingQueue.pendingTasks += failing
        try { SwitchRunnable(failingQueue, 13).run() } catch (e: IllegalStateException) {}
        // A task that throws stays at the head of the queue rather than being removed.
        assertSame(failing, failingQueue.pendingTasks[0])
    }

    @Test
    fun flagStaysActiveOnlyWithoutAStopRequest() {
        val cases = listOf(true to false, true to true, false to false, false to true)
        val results = cases.map { (active, stop) ->
            ActiveFlag(active, stop).also { SwitchRunnable(it, 19).run() }.active
        }
        // Only the (active, no stop) pair stays active; a stop request clears an active flag, and
        // an inactive one stays inactive.
        assertEquals(listOf(true, false, false, false), results)
    }

    @Test
    fun lifecycleOwnerPausesBeforeItStopsAndViewsDetach() {
        val owner = L_2().apply { c = false }
        SwitchRunnable(owner, 26).run()
        // ON_PAUSE is dispatched before ON_STOP, in that order.
        assertEquals(listOf(o_2.ON_PAUSE, o_2.ON_STOP), owner.f.events)
        assertTrue(owner.d)

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val view = View(parent.context)
        parent.addView(view)
        SwitchRunnable(DetachableView(view), 21).run()
        assertNull(view.parent)
        // Running the detach on a view that no longer has a parent must not throw.
        SwitchRunnable(DetachableView(view), 21).run()
    }

    @Test
    fun constraintTrackingRunsTheDelegateWhenConstraintsAreMetAndRetriesOtherwise() {
        val context = RuntimeEnvironment.getApplication()
        val workManager = WorkManagerCore.getInstance(context)
        fun start(met: Boolean): ConstraintTrackingWorker {
            val data = ConstraintTrackingWorker.Data(
                mapOf("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME" to "Delegate"))
            val delegate = ConstraintTrackingWorker.Delegate { SettableFuture<Any?>().apply { set("done") } }
            // The delegate factory ignores its arguments, and the executor runs each task inline,
            // so the result is set before run returns.
            val worker = ConstraintTrackingWorker(context, data, { _, _, _ -> delegate }) { it.run() }
            val spec = Any()
            // The spec is stored under the worker's id so the worker can find it.
            workManager.workDatabase.specs[worker.id.toString()] = spec
            // Adding the spec to trackers is how the test makes the constraints count as not met.
            if (!met) workManager.trackers += spec
            SwitchRunnable(worker, 15).run()
            return worker
        }
        assertEquals("done", start(true).d.value)
        // With constraints met the delegate's "done" comes through; otherwise the result is an m_2
        // instead.
        assertTrue(start(false).d.value is m_2)
    }
}
