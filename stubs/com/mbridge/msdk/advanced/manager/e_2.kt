// Stand-in for the pigeon helper (renamed) that reports a web-view channel failure: A(code,
// message, details) makes the channel error and hands it to the channel's error callback.
package com.mbridge.msdk.advanced.manager

import app.ssl.ChannelException
import registry.ChannelRegistry

object e_2 {
    @JvmStatic
    fun A(code: String, message: String, details: Any?): ChannelException =
        ChannelException(code, message, details).also { ChannelRegistry.register(it) }
}
