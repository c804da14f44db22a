// Stand-in for an HTTP client's error for an unsuccessful status; it keeps the response.
package net

class HttpStatusException(val response: rest.Response) : Exception("HTTP status not successful")
