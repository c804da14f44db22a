// Stand-in for the media library's event target: window index and period of a source event.
package events

class EventTarget(val windowIndex: Int, val periodKey: Any?)
