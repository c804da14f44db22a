// Stand-in for an obfuscated SDK event type that is forwarded to a shared flow and a handler.
package Ce

open class z_2
