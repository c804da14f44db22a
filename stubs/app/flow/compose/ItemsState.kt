// Stand-in for the paged items' compose state: the latest snapshot.
package app.flow.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.flow.LoadSnapshot

class ItemsState {
    val snapshotState: MutableState<LoadSnapshot?> = mutableStateOf(null)
}
