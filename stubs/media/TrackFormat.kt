// Stand-in for a media library's track format and a tagged runnable (plain: runs nothing).
package media

class TrackFormat

class TaggedRunnable(target: Any?, value: Int, tag: Int) : Runnable {
    override fun run() {}
}
