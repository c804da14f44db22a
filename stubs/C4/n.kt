// Stand-in for the Flutter engine's BasicMessageChannel under its renamed name.
package C4

typealias n = common.MessageChannel
