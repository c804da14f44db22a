// Stand-in for Material card defaults.
package defaults

object CardDefaults {
    @JvmStatic
    fun defaults(a: Any?, b: Any?, c: Long, d: Long, e: Long, f: Any?, g: Any?, composer: Any?, changed: Int): Any = Any()
}
