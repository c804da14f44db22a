// The engine's basic message channel (common.MessageChannel) under another name.
package messaging

typealias ChannelSender = common.MessageChannel
