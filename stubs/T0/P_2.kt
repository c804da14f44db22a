// Stand-in for Compose subcomposition: P_2 a measure policy, p0_2 the subcompose scope.
package T0

interface P_2 {
    fun d(scope: p0_2, measurables: Any?, constraints: Long): Any?
}

interface p0_2 {
    fun D0(slotId: Any?, content: s0.c_2): Any?
}
