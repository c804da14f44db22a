// Stand-in for a pointer input handle.
package gestures

open class InputHandle
