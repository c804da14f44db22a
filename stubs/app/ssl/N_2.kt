// Stand-in for the web-view plug-in's Pigeon file-chooser types: N_2 the handler (b its API
// registrar), H_2 a chooser result (b the paths, c an error message, d whether it failed).
package app.ssl

open class N_2(@JvmField val b: Registrar) {
    class Registrar(@JvmField val a: Any?)
}

class H_2(@JvmField val b: Any?, @JvmField val c: String?, @JvmField val d: Boolean?)
