// The engine's basic message channel (channels part's common.MessageChannel) under another name.
package messaging

typealias ChannelSender = common.MessageChannel
