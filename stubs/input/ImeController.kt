// Stand-in for Compose text input: the IME controller's view and the input connection factory's view.
package input

import android.view.View

class ImeController(val view: Any?)

class InputConnectionFactory(val view: View)
