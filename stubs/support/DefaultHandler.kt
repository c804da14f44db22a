// Stand-in for a renamed default handler; its kind is unused.
package support

class DefaultHandler(kind: Int)
