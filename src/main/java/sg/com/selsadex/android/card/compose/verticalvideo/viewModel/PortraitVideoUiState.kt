/*
 * Holds the card list in a snapshot list, so Compose readers recompose when cards change.
 */
package sg.com.selsadex.android.card.compose.verticalvideo.viewModel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

data class PortraitVideoUiState(
    val portraitVideoCardItems: SnapshotStateList<PortraitVideoState> = mutableStateListOf(),
)
