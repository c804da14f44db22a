// Stand-ins for the text toolkit's selection controller, its floating menu spec, callback and
// session.
package selection

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

open class SelectionController(val view: View) {
    var actionMode: ActionMode? = null
}

class MenuSpec(val items: List<String>)

class ActionModeCallback(val spec: MenuSpec?) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        spec?.items?.forEach { menu.add(it) }
        return true
    }
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
    override fun onDestroyActionMode(mode: ActionMode) {}
}

open class SelectionSession {
    fun close() {}
}
