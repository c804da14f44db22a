// The web-view plug-in's messenger is the engine's messenger.
package channels

typealias Messenger = io.flutter.plugin.common.BinaryMessenger
