// Stand-ins for the logging transport's event envelope and priority.
package event

enum class EventPriority { DEFAULT, VERY_LOW, HIGHEST }

class EventEnvelope(val payload: Any?, val priority: EventPriority, val productData: Any?)
