// Stand-in for the web-view plug-in's client factory: create(args) makes a WebViewClientCreation
// from the arguments and the channel defaults.
package factory

import client.ClientArgs

interface PigeonFactory {
    fun create(args: ClientArgs): WebViewClientCreation
}

class WebViewClientCreation(val args: ClientArgs, val defaults: ChannelDefaults)

enum class ChannelDefaults { DEFAULT }
