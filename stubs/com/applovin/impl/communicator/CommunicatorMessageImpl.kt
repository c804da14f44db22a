// Stand-ins for the ad SDK's messaging service and message; d delivers a message.
package com.applovin.impl.communicator

open class CommunicatorMessageImpl

open class MessagingServiceImpl {
    companion object {
        @JvmStatic
        fun d(message: CommunicatorMessageImpl) {}
    }
}
