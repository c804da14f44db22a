// Stand-in for a renamed activity-result library: the outcome and its handler.
package activity

class ActivityOutcome

interface Handler2 {
    fun onActivityResult(t: Any?)
}
