// The API 34 helper: sets the owner as the view's tag.
package app.compat

import android.view.View

object Api34Compat {
    fun apply(owner: Any?, view: View) {
        view.tag = owner
    }
}
