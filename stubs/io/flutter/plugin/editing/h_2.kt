// Stand-in for the Flutter engine's spell-check handler (renamed): a(locale, text, result)
// checks text in a locale and answers through result.
package io.flutter.plugin.editing

import io.flutter.plugin.common.MethodChannel

fun interface h_2 {
    fun a(locale: String, text: String, result: MethodChannel.Result)
}
