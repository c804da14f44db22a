// The runtime's no-branch-matched error, and the HTTP client's null-body error.
package errors

typealias UnmatchedBranchException = kotlin.NoWhenBranchMatchedException

class NullResponseException(message: String) : NullPointerException(message)
