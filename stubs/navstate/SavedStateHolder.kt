// Stand-in for navigation's saved state view model: it holds the SavedStateHandle.
package navstate

class SavedStateHolder(val handle: Any? = HashMap<String, Any?>())
