// Stand-in for the SDK's persistent transport: its ktor client and the network check.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import android.content.Context
import android.net.ConnectivityManager
import io.ktor.client.HttpClient

class PersistentTransport(val httpClient: HttpClient) {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun isNetworkAvailable(context: Context?): Boolean {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
            return cm.activeNetworkInfo?.isConnected == true
        }
    }
}
