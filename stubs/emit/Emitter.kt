// Stand-in for a renamed library's mapping emitter.
package emit

interface Emitter<T> {
    fun apply(`object`: T): Any?
}
