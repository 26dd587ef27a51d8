package sg.com.selsadex.appbt.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's icons as its top bars read them: the back button's left arrow is Material's back arrow.
 */
object SphAppIcon {
    object Default {
        val SphArrowLeft: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
    }
}
