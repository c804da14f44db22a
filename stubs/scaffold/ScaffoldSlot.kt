// Stand-in for Compose's scaffold internals: slot ids, defaults, the padding holder and the placer
// that puts the measured parts where the scaffold layout puts them.
package scaffold

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import insets.PaddingValues
import insets.WindowInsets
import measure.MeasureScope
import measure.Placeable
import placement.SnackbarOffset

enum class ScaffoldSlot { TopBar, MainContent, Snackbar, Fab, BottomBar }

object ScaffoldDefaults {
    /** dp between the floating button and the edges. */
    @JvmField val MinimumInset = 16f
}

class PaddingHolder {
    @JvmField val state: MutableState<PaddingValues> = mutableStateOf(PaddingValues(0f, 0f, 0f, 0f))
}

class ScaffoldPlacer(
    private val main: Placeable,
    private val topBar: Placeable,
    private val snackbar: Placeable,
    private val layoutWidth: Int,
    private val insets: WindowInsets,
    private val scope: MeasureScope,
    private val layoutHeight: Int,
    private val snackbarBottom: Int,
    private val bottomBar: Placeable,
    private val fabOffset: SnackbarOffset?,
    private val fab: Placeable,
    private val fabBottom: Int?,
) : () -> Unit {
    override fun invoke() {
        main.place(0, 0)
        topBar.place(0, 0)
        snackbar.place(
            (layoutWidth - snackbar.width) / 2 + insets.getLeft(scope, scope.layoutDirection),
            layoutHeight - snackbarBottom,
        )
        bottomBar.place(0, layoutHeight - bottomBar.height)
        if (fabOffset != null) fab.place(fabOffset.left, layoutHeight - fabBottom!!)
    }
}
