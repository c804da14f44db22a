// Stand-in for the social SDK's renamed entry point; a() is the application context it was given.
package com.facebook

import android.content.Context

object u_2 {
    @JvmStatic
    var context: Context? = null

    @JvmStatic
    fun a(): Context = context!!
}
