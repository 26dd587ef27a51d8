/*
 * Holds what one keyword chip is drawn from: an id, a label, an enabled flag, and an icon and tint
 * for each state.
 */
package sg.com.selsadex.appbt.views.keywords.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Only uuid and name must be given; the rest default to off, a green check-circle for the selected
 * state and a gray add-circle otherwise.
 */
data class ChipData (val uuid: String,
                     val name:String,
                     val enabled:Boolean = false,
                     val selectedIcon: ImageVector = Icons.Filled.CheckCircle,
                     val unSelectedIcon:ImageVector = Icons.Filled.AddCircle,
                     val selectedTintColor:Color = Color.Green,
                     val unSelectedTintColor: Color = Color.Gray)
