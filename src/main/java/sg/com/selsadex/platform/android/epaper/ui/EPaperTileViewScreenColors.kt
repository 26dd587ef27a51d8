/*
 * Groups the tile view screen's light and dark palette: the screen background, the offline no-data
 * title and description, and a nested set of per-tile item colors.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperTileViewItemColors
import sg.com.selsadex.platform.android.epaper.ui.theme.black10
import sg.com.selsadex.platform.android.epaper.ui.theme.black30
import sg.com.selsadex.platform.android.epaper.ui.theme.white60
import sg.com.selsadex.platform.android.epaper.ui.theme.white70

/**
 * Title and description share defaults (black30 light, white70 dark), so they match unless one is
 * overridden. Tile colors come from EPaperTileViewItemColors' own defaults.
 */
data class EPaperTileViewScreenColors(
    val ePaperTileViewItemColors: EPaperTileViewItemColors = EPaperTileViewItemColors(),
    val backgroundColorLight: Color = white60,
    val backgroundColorDark: Color = black10,
    val offlineNoDataTitleColorLight: Color = black30,
    val offlineNoDataTitleColorDark: Color = white70,
    val offlineNoDataDescriptionColorLight: Color = black30,
    val offlineNoDataDescriptionColorDark: Color = white70
)
