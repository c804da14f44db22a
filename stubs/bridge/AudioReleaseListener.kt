// Stand-in for the player's audio sink listener; only passed around.
package bridge

interface AudioReleaseListener
