// Stand-in for a content state.
package content

open class ContentState
