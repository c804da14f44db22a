// Stand-in for the Flutter engine's BasicMessageChannel (pigeon's Dart callbacks): the same
// stand-in as common.MessageChannel.
package pigeon

typealias MessageChannel = common.MessageChannel
