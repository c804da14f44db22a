/*
 * Holds a name with a Boolean value, compared and copied by value.
 */
package gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
