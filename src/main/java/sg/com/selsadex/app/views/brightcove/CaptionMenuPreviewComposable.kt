/*
 * Renders CaptionMenu with three fixed caption entries, empty callbacks and a black, content-sized
 * background, so the menu can be drawn without a player behind it.
 */
package sg.com.selsadex.app.views.brightcove

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object CaptionMenuPreviewComposable {
    @Composable
    operator fun invoke() {
        // The first entry has Uri.EMPTY and a blank MIME type and language code, unlike the two
        // VTT entries; selectedIndex 0 points at that entry.
        CaptionMenu(
            captionOptions = listOf(
                BrightcoveCaptionData(Uri.EMPTY, "", "无字幕", ""),
                BrightcoveCaptionData(Uri.parse("https://www.example.com"), "text/vtt", "双语", "en"),
                BrightcoveCaptionData(Uri.parse("https://www.example.com"), "text/vtt", "中文", "zh")
            ),
            selectedIndex = 0,
            onItemSelected = {},
            onDismiss = {},
            modifier = Modifier
                .wrapContentSize()
                .background(Color.Black)
        )
    }
}
