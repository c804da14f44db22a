// Stand-in for the HTTP client's non-2xx response error, the same class as http.HttpStatusException.
package net

typealias HttpStatusException = http.HttpStatusException
