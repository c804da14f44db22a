// Stand-in for the web-view plug-in's client creation arguments; only passed along.
package client

class ClientArgs
