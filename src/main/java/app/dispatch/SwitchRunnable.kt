/*
 * Runs one of many tasks, chosen by the integer kind given at construction, against target, which
 * is cast to that task's type when run is called. The tasks include delivering a player message to
 * its recipient and marking it processed, releasing analytics listeners, setting up an audio
 * session, draining a task queue and starting a constraint-tracking worker's delegate. Others
 * release a video surface, count down a latch or countdown, and handle view, hover, semantics and
 * lifecycle events. The thread each task runs on is set by whoever posts or submits this Runnable.
 * Kinds not matched, including values above 28, fall to the final else branch.
 */
package app.dispatch

import actions.ScheduledAction
import analytics.AnalyticsCollector
import analytics.AnalyticsEventTask
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.work.CoroutineWorker
import androidx.work.Logger
import androidx.work.impl.workers.ConstraintTrackingWorker
import audio.AudioManagers
import codec.Countdown
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import constraints.TrackerTask
import engine.IdleMonitor
import engine.IdleOwner
import engine.ListenerCollection
import executors.TaskExecutor
import flags.ActiveFlag
import app.autoclose.ApplicationActiveTracker
import futures.Cancellation
import kotlinx.coroutines.Job
import listening.ConstraintsListeners
import media.BecomingNoisyReceiver
import media.MediaPlaybackException
import media.MediaPlayerImpl
import media.MediaPlayerMessage
import media.SurfaceListener
import mediaanalytics.MediaAnalyticsCollector
import mediaanalytics.MediaAnalyticsEventTask
import mediacodec.Latch
import mediautil.MediaLog
import mediautil.PostingHandler
import pending.PendingTask
import platform.HostView
import platform.SemanticsCoordinator
import playback.DeferredPlaybackTask
import playback.PlaybackFailure
import playback.PlaybackMessage
import playbackutil.IterationFinishedEvent
import playbackutil.ListenerHolder
import playbackutil.PlaybackLog
import queue.TaskQueue
import receivers.ReceiverRegistration
import sessions.AudioSessionState
import sync.DirectExecutor
import tasks.SwitchTask
import text.Strings
import tracking.WorkConstraintsTracker
import ui.OutOfFrameTask
import video.MusicService
import views.DetachableView
import workerlog.ConstraintTrackingLog
import workimpl.WorkManagerCore
import java.util.concurrent.CopyOnWriteArraySet

/**
 * target and kind are fixed at construction. Kind 15 builds an instance of this class with kind 16
 * and a Job target to cancel that job later.
 */
class SwitchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * callback is neither stored nor used; only target and kind reach the primary constructor.
     */
    constructor(callback: Handler.Callback?, target: Any?, kind: Int) : this(target, kind)

    // Counts the latch down; opens it at zero and records a failure if it drops below zero.
    private fun decrementLatch() {
        val latch = target as Latch
        synchronized(latch.lock) {
            // Once cancelled, the call changes nothing. Worked: count 3 becomes 2 and returns, 1
            // becomes 0 and opens the latch, and 0 becomes -1 and records an IllegalStateException
            // without opening.
            if (!latch.cancelled) {
                latch.count -= 1L
                val count = latch.count
                if (count > 0L) {
                    return
                }
                if (count < 0L) {
                    val exception = IllegalStateException()
                    // The nested synchronized on the same lock re-enters without blocking, because
                    // JVM monitors are reentrant.
                    synchronized(latch.lock) {
                        latch.failure = exception
                    }
                    return
                }
                latch.open()
                return
            }
        }
    }

    // Counts down; finishes at zero and records a failure if it drops below zero.
    private fun decrementCountdown() {
        val countdown = target as Countdown
        synchronized(countdown.lock) {
            // Same rules as decrementLatch: at zero finish is called once, and below zero a
            // failure is stored instead.
            if (!countdown.cancelled) {
                countdown.remaining -= 1L
                val remaining = countdown.remaining
                if (remaining > 0L) {
                    return
                }
                if (remaining < 0L) {
                    val exception = IllegalStateException()
                    synchronized(countdown.lock) {
                        countdown.failure = exception
                    }
                    return
                }
                countdown.finish()
                return
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> (target as BulkActionReceiver).onReceive(false)
            1 -> (target as ArtworkOverlayView).refreshSurfaceTexture()
            2 -> (target as MaxAdWaterfallView).invalidate()
            3 -> {
                val message = target as PlaybackMessage
                try {
                    // The empty block takes and releases the message's monitor before delivery. It
                    // waits for any thread holding that monitor, and writes made under it become
                    // visible here.
                    synchronized(message) {}
                    try {
                        message.recipient.handleMessage(message.messageType, message.payload)
                    } finally {
                        // In a finally block, so the message is marked processed even when
                        // handleMessage throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: PlaybackFailure) {
                    PlaybackLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            4 -> (target as DeferredPlaybackTask).execute()
            5 -> {
                val collector = target as AnalyticsCollector
                // Event 1028 is sent before the listeners are released, so current listeners still
                // receive it.
                collector.sendEvent(collector.currentEventTime(), 1028, AnalyticsEventTask(2))
                val listeners: ListenerCollection = collector.listeners
                val holders = listeners.holders as CopyOnWriteArraySet<*>
                for (entry in holders) {
                    val holder = entry as ListenerHolder
                    val finishedEvent = listeners.finishedEvent as IterationFinishedEvent
                    // Each holder is marked released. A holder with a pending finished event gets
                    // one last callback with its built flags.
                    holder.released = true
                    if (holder.needsFinishedEvent) {
                        holder.needsFinishedEvent = false
                        finishedEvent.invoke(holder.listener, holder.flagsBuilder.build())
                    }
                }
                // Clearing after the loop is fine because CopyOnWriteArraySet iterates over a
                // snapshot.
                holders.clear()
                listeners.released = true
            }
            6 -> {
                // Context.unregisterReceiver throws IllegalArgumentException if this receiver is
                // not registered with that context.
                val registration = target as ReceiverRegistration
                (registration.context as Context).unregisterReceiver(registration.receiver as BecomingNoisyReceiver)
            }
            7 -> {
                val receiver = target as BecomingNoisyReceiver
                // Acts only while the owner's receiverRegistered flag is set; otherwise the run
                // does nothing.
                if (receiver.owner.receiverRegistered) {
                    receiver.listener.player.updatePlayWhenReady(3, false)
                }
            }
            8 -> {
                val player = target as MediaPlayerImpl
                val sessionState: AudioSessionState = player.audioSessionState
                val context = player.context
                // The id is generated on this thread and stored in the session state. The same id
                // is then posted through the session's handler as SwitchTask kind 28.
                val sessionId: Int? = AudioManagers.getAudioManager(context).generateAudioSessionId()
                sessionState.audioSessionId = sessionId
                (sessionState.handler as PostingHandler).post(SwitchTask(28, sessionState, sessionId))
            }
            9 -> {
                val message = target as MediaPlayerMessage
                try {
                    // Same delivery steps as kind 3, but for MediaPlayerMessage, catching
                    // MediaPlaybackException.
                    synchronized(message) {}
                    try {
                        message.recipient.handleMessage(message.messageType, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: MediaPlaybackException) {
                    MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            10 -> {
                val tracker = target as ApplicationActiveTracker
                // resumed is true while at least one activity is in resumedActivities. Going from
                // one to zero flips it to false and triggers the listener below.
                val resumed = tracker.resumedActivities.isNotEmpty()
                // The listener is told only when the resumed state changes, not on every run.
                if (resumed != tracker.resumed) {
                    tracker.resumed = resumed
                    tracker.listener?.success(resumed)
                }
            }
            11 -> {
                val collector = target as MediaAnalyticsCollector
                // Sends event 1028 before releasing the listeners, in the same order as kind 5.
                collector.sendEvent(collector.currentEventTime(), 1028, MediaAnalyticsEventTask(16))
                collector.listeners.release()
            }
            12 -> {
                val monitor = target as IdleMonitor
                // The threshold 300000 ms is 5 minutes. Once it is reached, the flag is set and
                // the duration resets to 0, so a later run needs another full 5 minutes.
                if (monitor.idleDurationMs >= 300000L) {
                    (monitor.host.owner as IdleOwner).idleTimeoutReached = true
                    monitor.idleDurationMs = 0L
                }
            }
            13 -> {
                val queue = target as TaskQueue
                val tasks = queue.pendingTasks
                // Tasks run front to back, and the loop stops as soon as queue.current becomes
                // non-null, which a task's own run can cause. A task is removed only after its run
                // returns, so a task that throws stays at the head.
                while (!tasks.isEmpty() && queue.current == null) {
                    (tasks[0] as PendingTask).runnable.run()
                    tasks.removeAt(0)
                }
            }
            14 -> ActivityCompat.a(target as Activity)
            15 -> {
                val worker = target as ConstraintTrackingWorker
                // The run does nothing if the worker's future already holds a Cancellation.
                if (worker.d.value !is Cancellation) {
                    val className = worker.inputData
                        .b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = Logger.get()
                    // A null or empty class name is logged and ends the future with the same l_2
                    // value used when no delegate or work spec is found.
                    if (className != null && className.length != 0) {
                        // The created delegate is stored in worker.e. Later steps read it back
                        // through worker.e, and a null result is handled below.
                        val delegate = worker.workerFactory.a(worker.applicationContext, className, worker.a)
                        worker.e = delegate
                        if (delegate == null) {
                            logger.a(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                            worker.d.set(androidx.work.l_2())
                        } else {
                            val workManager = WorkManagerCore.getInstance(worker.applicationContext)
                            val workSpecDao = workManager.workDatabase.workSpecDao()
                            val workSpecId = worker.id.toString()
                            // The work spec is looked up by the worker's id string. If none is
                            // stored, the future is ended without starting the delegate.
                            val workSpec = workSpecDao.getWorkSpec(workSpecId)
                            if (workSpec == null) {
                                worker.d.set(androidx.work.l_2())
                            } else {
                                val constraintsTracker = WorkConstraintsTracker(workManager.trackers)
                                val dispatcher = (workManager.workTaskExecutor as TaskExecutor).taskCoroutineDispatcher
                                val job = ConstraintsListeners.listen(constraintsTracker, workSpec, dispatcher, worker)
                                // The kind 16 runnable cancels the constraint-listening job once
                                // worker.d completes, whatever the outcome.
                                worker.d.addListener(SwitchRunnable(job, 16), DirectExecutor(0))
                                // Constraints are checked once here. If all are met, the delegate
                                // starts; otherwise m_2 is set and the log reports a retry
                                // request.
                                if (constraintsTracker.areAllConstraintsMet(workSpec)) {
                                    logger.a(ConstraintTrackingLog.TAG, "Constraints met for delegate " + className)
                                    try {
                                        val future = worker.e!!.startWork()
                                        // The delegate's future is passed to TrackerTask kind 17,
                                        // which runs on the worker's background executor when that
                                        // future completes.
                                        future.addListener(TrackerTask(17, worker, future), worker.backgroundExecutor)
                                    } catch (e: Throwable) {
                                        val tag = ConstraintTrackingLog.TAG
                                        val message = Strings.concat(
                                            "Delegated worker ", className,
                                            " threw exception in startWork."
                                        )
                                        // The stack trace goes to Log.d only when logger.a is at
                                        // most Log.DEBUG.
                                        if (logger.a <= Log.DEBUG) {
                                            Log.d(tag, message, e)
                                        }
                                        // Under worker.b, worker.c decides the ending: set, it
                                        // retries with m_2 as the log says; clear, it ends with
                                        // l_2.
                                        synchronized(worker.b) {
                                            if (worker.c) {
                                                logger.a(tag, "Constraints were unmet, Retrying.")
                                                worker.d.set(androidx.work.m_2())
                                            } else {
                                                worker.d.set(androidx.work.l_2())
                                            }
                                        }
                                    }
                                } else {
                                    logger.a(ConstraintTrackingLog.TAG, "Constraints not met for delegate " + className + ". Requesting retry.")
                                    worker.d.set(androidx.work.m_2())
                                }
                            }
                        }
                    } else {
                        // Same ending as a null delegate, but logged through logger.b instead of
                        // logger.a.
                        logger.b(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                        worker.d.set(androidx.work.l_2())
                    }
                }
            }
            16 -> (target as Job).cancel(null)
            17 -> decrementLatch()
            18 -> {
                val service = target as MusicService
                val surface = service.surface
                // Listeners drop the video surface only when one exists. Both objects are then
                // released and the fields are nulled, so a second run only nulls the fields again.
                if (surface != null) {
                    for (listener in service.surfaceListeners) {
                        (listener as SurfaceListener).player.setVideoSurface(null)
                    }
                }
                val surfaceTexture = service.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                service.surfaceTexture = null
                service.surface = null
            }
            19 -> {
                // Stays active only while no stop was requested.
                val flag = target as ActiveFlag
                val wasActive = flag.active
                // Worked: active with no stop request stays true; active with a stop request
                // becomes false; inactive stays false.
                flag.active = (!wasActive || !flag.stopRequested) && wasActive
            }
            20 -> decrementCountdown()
            21 -> {
                val view = (target as DetachableView).view
                val parent = view.parent
                // A view with no parent, or whose parent is not a ViewGroup, is left as it is.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            22 -> {
                val hostView = target as HostView
                // The flag is cleared first so another exit can be scheduled. lastHoverEvent must
                // be non-null and an ACTION_HOVER_EXIT, or this throws.
                hostView.hoverExitScheduled = false
                val event = hostView.lastHoverEvent!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) { error("The ACTION_HOVER_EXIT event was not cleared.") }
                hostView.sendHoverEvent(event)
            }
            23 -> {
                val task = target as OutOfFrameTask
                // endSection sits in finally, so begin and end calls stay paired even when the
                // task throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    task.invoke()
                } finally {
                    Trace.endSection()
                }
            }
            24 -> {
                target as SemanticsCoordinator
                Trace.beginSection("measureAndLayout")
                try {
                    target.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    target.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // checkScheduled is cleared only after both steps return; if either throws, it
                // stays true.
                target.checkScheduled = false
            }
            25 -> ScheduledAction.perform(target as ScheduledAction)
            26 -> {
                val owner = target as androidx.lifecycle.L_2
                val registry = owner.f
                // The pause check comes first, so a single run can dispatch ON_PAUSE and then
                // ON_STOP. ON_STOP fires only when a is 0 and c was set, here or by an earlier
                // run, and it then sets d.
                if (owner.b == 0) {
                    owner.c = true
                    registry.f(androidx.lifecycle.o_2.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(androidx.lifecycle.o_2.ON_STOP)
                    owner.d = true
                }
            }
            // Kinds 27 and 28 forward target to a static method of its own class. Any other kind
            // goes to the else branch, which casts target to CommunicatorMessageImpl.
            27 -> CoroutineWorker.a(target as CoroutineWorker)
            28 -> AppLovinFullscreenActivity.d(target as AppLovinFullscreenActivity)
            else -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
        }
    }
}
