// Stand-in for a composer helper (applyHash sets the composite key hash).
package helpers

object Pigeon {
    @JvmStatic
    fun applyHash(hash: Int, composer: Any?, key: Int, setter: Any?) {}
}
