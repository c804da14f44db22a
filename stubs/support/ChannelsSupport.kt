// Stand-in for a renamed default handler; its kind is only kept.
package support

class DefaultHandler(val kind: Int)
