package app.autoclose

import android.app.Activity
import android.content.DialogInterface
import app.bridge.ResultCallback

/**
 * The close-ad dialog's three endings: each clears the tracker's claim and answers the call once.
 * The positive one closes the ad window by finishing its activity and answers 1; the others 0.
 */
class DialogPositiveListener(val activity: Activity, val tracker: ActivityTracker, val callback: ResultCallback) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        tracker.clearRunning()
        activity.finish()
        callback.success(1)
    }
}

class DialogNegativeListener(val tracker: ActivityTracker, val callback: ResultCallback) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        tracker.clearRunning()
        callback.success(0)
    }
}

class DialogCancelListener(val tracker: ActivityTracker, val callback: ResultCallback) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        tracker.clearRunning()
        callback.success(0)
    }
}
