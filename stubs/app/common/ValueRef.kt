// Stand-ins for small host helpers: a value consumer and a mutable reference (Ref.ObjectRef).
package app.common

fun interface ValueConsumer {
    fun accept(value: Any?)
}

class ValueRef(@JvmField var element: Any?)
