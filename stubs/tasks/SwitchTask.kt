// Stand-in for the media library's tagged task that hands the audio session id to its listeners.
package tasks

class SwitchTask(val kind: Int, val target: Any?, val value: Any?) : Runnable {
    override fun run() {}
}
