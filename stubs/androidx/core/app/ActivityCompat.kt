// Stand-in for the core library's ActivityCompat; a is its posted recreate step.
package androidx.core.app

import android.app.Activity

object ActivityCompat {
    @JvmStatic
    fun a(activity: Activity) = activity.recreate()
}
