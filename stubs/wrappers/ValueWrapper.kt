// Stand-in for a wrapper of one value.
package wrappers

class ValueWrapper(val value: Any?)
