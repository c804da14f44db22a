// Stand-in for an obfuscated class that holds a crash session's metadata store (a) and its user id
// (g, an AtomicMarkableReference).
package androidx.appcompat.widget

class o1_2(@JvmField val a: Any?, @JvmField val g: Any?)
