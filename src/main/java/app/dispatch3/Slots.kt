package app.dispatch3

/** Holds the listener bound by TaggedDispatcher.bindListener. */
class ListenerSlot {
    @JvmField
    var listener: Any? = null
}

/** Holds the value set by TaggedDispatcher.setValue. */
class ValueSlot {
    @JvmField
    var value: Any? = null
}
