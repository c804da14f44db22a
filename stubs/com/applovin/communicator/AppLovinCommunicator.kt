// Stand-ins for the ad SDK's communicator: one shared instance recording its subscriptions.
package com.applovin.communicator

import android.content.Context

open class AppLovinCommunicator {
    val topics = mutableListOf<String>()
    fun subscribe(subscriber: Any?, topic: String) { topics.add(topic) }

    companion object {
        private val instance = AppLovinCommunicator()
        @JvmStatic fun getInstance() = instance
        @JvmStatic fun getInstance(context: Context?) = instance
    }
}

open class AppLovinCommunicatorMessage {
    companion object {
        @JvmField
        val b: Any? = null
    }
}
