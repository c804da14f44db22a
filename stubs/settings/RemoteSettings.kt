// Stand-in for an SDK's remote settings.
package settings

interface RemoteSettings {
    fun items(): List<Any?>
}
