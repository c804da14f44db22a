// Stand-ins for the ad SDK's renamed bid token results: z_2 the result, y_2 success, x_2 failure
// holding an m_2 error (description, code).
package com.moloco.sdk.internal

sealed class z_2

class y_2(@JvmField val a: Any?) : z_2()

class x_2(@JvmField val a: m_2) : z_2()

class m_2(@JvmField val a: String, @JvmField val b: Int)
