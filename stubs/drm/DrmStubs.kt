// Stand-ins for the media library's DRM session error and event dispatcher; only passed along.
package drm

open class SessionError(message: String? = null) : Exception(message)

open class SessionEventDispatcher
