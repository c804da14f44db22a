// Stand-in for an HTTP client library's runtime type token: the class and, if known, the full type.
package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KType

data class TypeInfo(val type: KClass<*>, val kotlinType: KType?)
