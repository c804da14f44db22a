// The runtime's no-branch-matched error under its renamed name.
package A8

typealias D_2 = kotlin.NoWhenBranchMatchedException
