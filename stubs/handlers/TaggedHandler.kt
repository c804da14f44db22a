// Stand-in for a transport library's tagged completion handler.
package handlers

class TaggedHandler(tag: Int)
