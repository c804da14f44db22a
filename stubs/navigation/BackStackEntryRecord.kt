// Stand-in for navigation's back stack entry (its state) and route patterns.
package navigation

import androidx.lifecycle.Lifecycle

class BackStackEntryRecord(val impl: EntryState) {
    class LifecycleRecord(var state: Lifecycle.State)

    class EntryState(
        var savedStateAttached: Boolean,
        val lifecycleRegistry: LifecycleRecord,
        val owner: Any?,
        val viewModelFactory: Lazy<Any?>,
    )
}

data class RoutePattern(val route: String)
