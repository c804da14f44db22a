// Stand-in for the renamed StateFlow the web view renderer is given: the same as flow.StateFlow.
package ef

typealias e0_2 = flow.StateFlow<*>
