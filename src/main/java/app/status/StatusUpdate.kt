// The status controller: keeps the latest update, resets when asked to, and records what it published.
package app.status

class StatusUpdate(val info: Info) {
    class Info(val key: String)
}

enum class UpdateReason { GENERAL }

open class StatusController {
    var latest: StatusUpdate? = null
    var needsReset = false
    var resets = 0
    val published = ArrayList<Pair<String, UpdateReason>>()

    open fun reset() {
        resets++
    }

    companion object {
        fun publish(controller: StatusController, key: String, reason: UpdateReason) {
            controller.published += key to reason
        }
    }
}
