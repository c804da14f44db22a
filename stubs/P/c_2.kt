// Stand-in for Compose pager state (c_2), a state (z_2) and an accessibility scroll action (m_2).
package P

open class c_2(@JvmField val d: Holder) {
    open fun k(): Int = 0

    open fun m(): Float = 0f

    class Holder(@JvmField val e: Any?)
}

open class z_2

class m_2(@JvmField val scope: Any?, @JvmField val state: z_2, @JvmField val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = true
}
