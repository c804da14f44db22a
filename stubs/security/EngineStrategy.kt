// Stand-in for Tink's engine factory policy: EngineStrategy gets an engine of a type (e.g. a Cipher
// transformation).
package security

interface EngineStrategy {
    fun getInstance(type: String): Any?
}
