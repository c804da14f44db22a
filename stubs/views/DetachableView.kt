// Stand-in for the toolkit's holder of a view to detach.
package views

import android.view.View

class DetachableView(val view: View)
