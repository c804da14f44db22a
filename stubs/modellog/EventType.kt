// Stand-ins for the model SDK's logging events.
package modellog

enum class EventType { REMOTE_MODEL_DELETE_ON_DEVICE }

class DeleteResult(val deleted: Any?)

class LogEvent(val type: EventType, val modelInfo: Any?, val download: Any?, val result: Any?)
