// Stand-in for an HTTP client library's typed attribute key: a name and the value's type.
package app.attributes

import app.reflect.TypeInfo

data class TypeKey<T : Any>(val name: String, val type: TypeInfo)
