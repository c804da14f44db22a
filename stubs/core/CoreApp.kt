// Stand-in for the app core SDK's app object: its name, the default instance and the data
// collection default.
package core

open class CoreApp(val name: String) {
    var dataCollectionDefaultEnabled = true

    fun ensureActive() {}

    companion object {
        private val default = CoreApp("[DEFAULT]")
        @JvmStatic
        fun defaultInstance() = default
    }
}
