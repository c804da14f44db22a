// Stand-in for the HTTP client's non-2xx response error.
package http

import calls.CallResponse

class HttpStatusException(val response: CallResponse) : RuntimeException("HTTP " + response.raw.code)
