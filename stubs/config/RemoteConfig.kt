// Stand-in for an SDK's remote configuration: only the privacy ID-handling modes are used.
package config

class RemoteConfig {
    class Privacy {
        enum class IdHandling { DISABLE_ID, ALLOW_ID, LEGACY }
    }
}
