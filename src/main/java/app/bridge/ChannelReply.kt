package app.bridge

/** The reply a method call handler answers through: the engine's MethodChannel.Result. */
typealias ChannelReply = ResultCallback
