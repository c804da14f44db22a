// Stand-in for the toolkit's scheduled action.
package actions

fun interface ScheduledAction {
    fun run()

    companion object {
        @JvmStatic
        fun perform(action: ScheduledAction) = action.run()
    }
}
