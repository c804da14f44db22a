// Stand-in for a Bundle helper (f makes an empty Bundle).
package Vf

import android.os.Bundle

object b_2 {
    @JvmStatic
    fun f(): Bundle = Bundle()
}
