// Stand-in for the crash SDK's per-session metadata files; keeps what is written in memory.
package metadata

class MetadataFileStore {
    val written = HashMap<String, Any>()

    fun writeId(sessionId: String, id: String) { written["$sessionId/id"] = id }
    fun writeEntries(sessionId: String, entries: Map<String, String>, internal: Boolean) { written["$sessionId/keys"] = entries }
    fun writeList(sessionId: String, values: List<String>) { written["$sessionId/list"] = values }
}
