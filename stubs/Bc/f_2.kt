// Stand-in for the Flutter engine's BinaryMessenger under its renamed name.
package Bc

typealias f_2 = io.flutter.plugin.common.BinaryMessenger
