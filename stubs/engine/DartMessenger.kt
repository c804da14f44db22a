// Stand-in for the Flutter engine's DartMessenger: the engine's own BinaryMessenger.
package engine

open class DartMessenger : io.flutter.plugin.common.BinaryMessenger()
