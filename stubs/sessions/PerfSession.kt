// Stand-in for the performance SDK's session; toProtos gives their ids, or null for none.
package sessions

class PerfSession(val id: String) {
    companion object {
        @JvmStatic
        fun toProtos(sessions: List<PerfSession>): Array<Any?>? =
            if (sessions.isEmpty()) null else sessions.map { it.id }.toTypedArray()
    }
}
