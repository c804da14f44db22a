// Stand-in for the host's activity watcher: a weak reference to the watched activity, dropped
// once the activity is gone.
package activity

import android.app.Activity
import java.lang.ref.WeakReference

open class ActivityWatcher(activity: Activity?) {
    var activityRef: WeakReference<Activity>? = activity?.let { WeakReference(it) }

    fun refresh() {
        if (activityRef?.get() == null) activityRef = null
    }
}
