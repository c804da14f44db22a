// Stand-ins for Retrofit: a call, its response (the raw HTTP response and the body) and the
// callback that receives either.
package rest

interface Call

class Response(val raw: Raw, val body: Any?) {
    class Raw(val code: Int) {
        fun isSuccessful(): Boolean = code in 200..299
    }
}

interface Callback {
    fun onResponse(response: Call, original: Response)
    fun onFailure(response: Call, t: Throwable)
}
