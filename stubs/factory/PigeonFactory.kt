// Stand-in for the web-view plug-in's client factory: create(args) makes a WebViewClientCreation
// from the arguments and the channel defaults.
package factory

import client.ClientArgs

interface PigeonFactory {
    fun create(args: ClientArgs): WebViewClientCreation
}

class WebViewClientCreation(args: ClientArgs, defaults: ChannelDefaults)

enum class ChannelDefaults { DEFAULT }
