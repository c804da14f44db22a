// Stand-in for the renamed HTTP headers type: ktor's Headers.
package network

typealias HttpHeaders = io.ktor.http.Headers
