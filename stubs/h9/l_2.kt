// Stand-in for Firebase's UI executor (renamed): runs tasks on the main thread.
package h9

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class l_2 private constructor() : Executor {
    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post(command)
    }

    companion object {
        @JvmField
        val INSTANCE = l_2()
    }
}
