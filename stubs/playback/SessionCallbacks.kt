// Stand-in for the media library's session callbacks marker (nothing to implement).
package playback

interface SessionCallbacks
