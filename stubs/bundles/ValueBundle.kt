// Stand-in for the dependency library's bundle of seven values.
package bundles

class ValueBundle(
    val first: Any?, val second: Any?, val third: Any?, val fourth: Any?,
    val fifth: Any?, val sixth: Any?, val seventh: Any?
)
