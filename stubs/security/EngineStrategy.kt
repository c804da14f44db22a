// Stand-ins for Tink's engine factory: EngineStrategy gets an engine of a type (e.g. a Cipher
// transformation), EngineWrapper gets one from a given provider.
package security

import java.security.Provider

interface EngineStrategy {
    fun getInstance(type: String): Any?
}

fun interface EngineWrapper {
    fun getInstance(type: String, provider: Provider): Any?
}
