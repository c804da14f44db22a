// The store: its current state (final once done) and a count of its refreshes.
package app.store

open class StoreState

class FinalState : StoreState()

class StoreCore(initial: StoreState) {
    val state = Current(initial)
    var refreshes = 0

    class Current(var value: StoreState) {
        fun current(): StoreState = value
    }

    companion object {
        fun refresh(store: StoreCore, force: Boolean) {
            store.refreshes++
        }
    }
}
