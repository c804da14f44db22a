// Stand-in for the SDK's application context holder and the image library's request managers
// (one per context, holding the preferences stored for URLs).
package appcontext

import android.content.Context
import java.util.WeakHashMap

/** Set by the SDK when it starts. */
@Volatile var application: Context? = null

fun applicationContext(context: Context?): Context? = context?.applicationContext ?: application

class ContextHolder(@JvmField val context: Context)

class RequestManager {
    val preferences = HashMap<Any?, Boolean>()
}

object RequestManagers {
    private val managers = WeakHashMap<Context, RequestManager>()

    @JvmStatic
    @Synchronized
    fun forContext(context: Context): RequestManager = managers.getOrPut(context) { RequestManager() }
}
