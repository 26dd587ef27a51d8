package sg.com.selsadex.platform.android.mysph.login.ui.screen

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The grey that its name gives (#3C3C43), which the marketing consent screen's close icon takes. */
val ColorScheme.gray_3C3C43: Color
    get() = Color(0xFF3C3C43)
