// Stand-ins for the HTTP client's call, response, invocation tag and callback.
package calls

import java.lang.reflect.Method

fun interface Call {
    fun request(): Request

    class Request(val tags: Map<Class<*>, Any?>)
}

class CallResponse(val raw: Raw, val body: Any?) {
    class Raw(val code: Int) {
        fun isSuccessful() = code in 200..299
    }
}

class Invocation(val serviceType: Class<*>, val method: Method)

interface ResponseCallback {
    fun onResponse(call: Call, response: CallResponse)
    fun onFailure(call: Call, t: Throwable)
}
