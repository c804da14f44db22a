// Stand-in for the plug-in's reply value: a success value or, when value is a Throwable, a failure.
package result

class Outcome(val value: Any?)
