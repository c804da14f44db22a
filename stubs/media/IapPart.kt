// Stand-in for a media library's track format and a tagged runnable (plain: runs nothing).
package media

class TrackFormat

class TaggedRunnable(@JvmField val target: Any?, @JvmField val value: Int, @JvmField val tag: Int) : Runnable {
    override fun run() {}
}
