// Stand-in for an HTTP client library's client configuration; only its type is used.
package app.client

class ClientConfig<T>
