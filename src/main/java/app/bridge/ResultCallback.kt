package app.bridge

import io.flutter.plugin.common.MethodChannel

/** The MethodChannel.Result a plug-in is handed, under the name the billing and dialog code use. */
typealias ResultCallback = MethodChannel.Result
