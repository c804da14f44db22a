// Stand-in for a tracker context.
package tracking

open class TrackerContext
