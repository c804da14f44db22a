// Stand-ins for the Play install referrer client: the client answers the referrer it was given.
package com.android.installreferrer.api

open class InstallReferrerClient(private val details: ReferrerDetails) {
    var connected = true

    val installReferrer: ReferrerDetails get() = details

    fun endConnection() { connected = false }

    object InstallReferrerResponse {
        const val OK = 0
        const val FEATURE_NOT_SUPPORTED = 2
    }
}

class ReferrerDetails(val installReferrer: String?)

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(i: Int)
    fun onInstallReferrerServiceDisconnected()
}
