/*
 * Reports to a Flutter event stream whether the application has a resumed activity, driven by
 * activity lifecycle callbacks. Resumed activities sit in a weakly keyed set, and the resumed flag
 * changes only on transitions, so the sink gets true once when the first activity resumes and
 * false when the last one is destroyed. When the last activity pauses, the report is left to
 * pauseCheck, posted with a delay on the main-thread handler, and any later resume removes it.
 */
package app.autoclose

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.dispatch.SwitchRunnable
import io.flutter.plugin.common.EventChannel
import java.util.Collections
import java.util.WeakHashMap

/**
 * Tells the "bd_page_autoclose/application_active" event stream whether any activity of the
 * Application is resumed.
 */
internal class ApplicationActiveTracker(val application: Application) :
    Application.ActivityLifecycleCallbacks, EventChannel.StreamHandler {

    val handler = Handler(Looper.getMainLooper())
    /**
     * Weak keys keep this set from holding on to an activity that is never paused or destroyed.
     */
    val resumedActivities: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
    var listener: EventChannel.EventSink? = null
    var resumed = false
    var registered = false
    val pauseCheck = SwitchRunnable(this, 10)

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        listener = events
        // The flag is recomputed from the set, so a new listener starts from the current state
        // instead of a stale one.
        resumed = resumedActivities.isNotEmpty()
        listener?.success(resumed)
    }

    override fun onCancel(arguments: Any?) {
        listener = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        resumedActivities.add(activity)
        handler.removeCallbacks(pauseCheck)
        if (resumed == false) {
            resumed = true
            listener?.success(true)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        resumedActivities.remove(activity)
        if (resumedActivities.isEmpty()) {
            // Checked again after a short delay; a resume in between cancels it.
            handler.removeCallbacks(pauseCheck)
            handler.postDelayed(pauseCheck, 150L)
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        resumedActivities.remove(activity)
        // Unlike a pause, destruction of the last activity reports false at once, without the
        // delayed check.
        if (resumedActivities.isEmpty() && resumed) {
            resumed = false
            listener?.success(false)
        }
    }
}
