// Stand-in for a media library's codec capability query.
package codec

import media.TrackFormat

interface CodecInfo {
    @Throws(QueryException::class)
    fun supports(format: TrackFormat): Boolean
}

interface Filter<T> {
    fun evaluate(`object`: T): Int
}

class QueryException : Exception()
