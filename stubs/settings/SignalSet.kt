// Stand-ins for the remote config SDK's custom signals and the crash SDK's app settings.
package settings

import signals.SignalsBuilder

class SignalSet(builder: SignalsBuilder) {
    val values: Map<String, String?> = HashMap(builder.values)
}

open class AppSettings
