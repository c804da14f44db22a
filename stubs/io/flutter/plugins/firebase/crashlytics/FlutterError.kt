// Stand-in for the crash plug-in's exception for errors reported from Dart.
package io.flutter.plugins.firebase.crashlytics

class FlutterError(message: String) : Exception(message)
