// Stand-in for an HTTP request client.
package requests

open class RequestClient
