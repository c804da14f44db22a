// Stand-in for the MRAID controller that holds the event flow the bridge reads.
package events

class ActionHolder(val eventFlow: kotlinx.coroutines.flow.MutableStateFlow<*>)
