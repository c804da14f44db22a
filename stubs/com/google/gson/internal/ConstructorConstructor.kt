// Stand-in for a renamed build of a JSON library's object constructors: s builds through a given
// constructor, e through the class's no-argument constructor, private ones included.
package com.google.gson.internal

import java.lang.reflect.Constructor

fun interface ObjectConstructor<T> {
    fun construct(): T
}

object ConstructorConstructor {
    @JvmStatic
    fun s(constructor: Constructor<*>): Any? = constructor.apply { isAccessible = true }.newInstance()

    @JvmStatic
    fun e(type: Class<*>): Any? = s(type.getDeclaredConstructor())
}
