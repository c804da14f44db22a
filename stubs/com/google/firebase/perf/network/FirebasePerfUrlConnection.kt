// Stand-in for Firebase Performance's URL connection wrapper: instrument returns the connection as
// it is (nothing is measured).
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
