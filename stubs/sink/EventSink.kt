// Stand-in for a renamed library's event sink.
package sink

interface EventSink
