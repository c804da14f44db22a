// The HTTP client's null-body error.
package errors

class NullResponseException(message: String) : NullPointerException(message)
