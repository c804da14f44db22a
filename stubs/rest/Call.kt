// Stand-ins for Retrofit: a call, its response (the raw HTTP response and the body;
// calls.CallResponse under another name) and the callback that receives either.
package rest

interface Call

typealias Response = calls.CallResponse

interface Callback {
    fun onResponse(response: Call, original: Response)
    fun onFailure(response: Call, t: Throwable)
}
