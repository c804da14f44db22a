// Stand-in for the player's audio track configuration; only passed around.
package audio

class AudioTrackConfig
