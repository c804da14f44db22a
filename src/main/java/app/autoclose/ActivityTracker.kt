/*
 * Listens to activity lifecycle callbacks to keep weak references to the last resumed activity and
 * to the last resumed one whose class name the exclusion set and prefixes do not match. The dialog
 * branch of DispatchRunnable reads these references and the lists, and uses this object's monitor
 * for the running flag.
 */
package app.autoclose

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import java.lang.ref.WeakReference

/**
 * Tracks resumed activities so that a dialog can be shown on a usable one.
 */
class ActivityTracker(val application: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * Weak references let a tracked activity be garbage collected, so readers must handle get()
     * returning null.
     */
    var resumedActivity: WeakReference<Activity>? = null
    var fallbackActivity: WeakReference<Activity>? = null
    var pending: Boolean = false
    var running: Boolean = false
    /**
     * ready simply mirrors pending.
     */
    val ready: Boolean get() = pending
    var registered = false
    val mainHandler = Handler(Looper.getMainLooper())
    var sessionId: String? = null
    var excludedActivities: Set<String> = emptySet()
    var excludedPrefixes: List<String> = emptyList()

    @Synchronized
    fun clearRunning() {
        running = false
    }

    /**
     * Matches the class name exactly against the set, then case-sensitively by prefix; for
     * example, the prefix "app.ui." matches "app.ui.Home".
     */
    fun isExcludedActivity(activity: Activity): Boolean {
        val name = activity.javaClass.name
        var excluded: Set<String>
        var prefixes: List<String>
        // Both fields are read under the lock as one snapshot, then checked outside it.
        synchronized(this) {
            excluded = excludedActivities
            prefixes = excludedPrefixes
        }
        if (excluded.contains(name)) {
            return true
        }
        for (prefix in prefixes) {
            if (name.startsWith(prefix, false)) {
                return true
            }
        }
        return false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity checks clear a reference only if it still names the destroyed activity.
        if (resumedActivity?.get() === activity) {
            resumedActivity = null
        }
        if (fallbackActivity?.get() === activity) {
            fallbackActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
        if (!isExcludedActivity(activity)) {
            fallbackActivity = WeakReference(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    companion object {
        @JvmStatic
        fun isActivityUsable(activity: Activity?): Boolean {
            return activity != null && !activity.isFinishing && !activity.isDestroyed
        }
    }
}
