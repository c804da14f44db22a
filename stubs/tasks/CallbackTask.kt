// Stand-in for an SDK's posted callback (audio release listener, crash channel notice); does nothing.
package tasks

class CallbackTask(val kind: Int, val target: Any?, val value: Any?) : Runnable {
    override fun run() {}
}
