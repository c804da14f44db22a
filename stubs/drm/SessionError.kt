// Stand-ins for the media library's DRM session error and event dispatcher; only passed along.
package drm

open class SessionError : Exception()

open class SessionEventDispatcher
