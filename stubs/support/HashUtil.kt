// Stand-in for a renamed library's helpers: hash accumulation, channel-name joining and the
// activity-result handler.
package support

import activity.ActivityOutcome

object HashUtil {
    /** Adds the hash of [value] (0 for null) to [hash] and multiplies by [factor]. */
    @JvmStatic
    fun accumulate(hash: Int, factor: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * factor
}

object Text {
    /** [name], followed by "." and [suffix] when there is one. */
    @JvmStatic
    fun join(name: String, suffix: String) = if (suffix.isEmpty()) name else "$name.$suffix"
}

fun interface ResultHandler {
    fun invoke(outcome: ActivityOutcome)
}
