// Stand-in for the host's remote action handler: sends the action's intent.
package actions

import android.app.RemoteAction

object RemoteActionHandler {
    fun handle(action: RemoteAction) {
        action.actionIntent.send()
    }
}
