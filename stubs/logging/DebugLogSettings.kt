// Stand-in for the SDK's debug logging settings.
package logging

class DebugLogSettings {
    var internalLoggingEnabled = false
}
