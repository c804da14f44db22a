// Stand-in for the AndroidX core insets API under renamed names: H0_2 is WindowInsetsCompat, w_2
// its OnApplyWindowInsetsListener.
package R1

import android.view.View

open class H0_2

interface w_2 {
    fun k(view: View, insets: H0_2): H0_2
}
