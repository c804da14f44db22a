// Stand-in for a media library's stream metadata.
package timing

class StreamMetadata(@JvmField val rate: Long, @JvmField val total: Long)
