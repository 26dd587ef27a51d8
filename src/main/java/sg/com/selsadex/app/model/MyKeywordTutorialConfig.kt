/*
 * Holds a tutorial label plus a YouTube URL and id; all three are strings with defaults, and Moshi
 * generates the JSON adapter.
 */
package sg.com.selsadex.app.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class MyKeywordTutorialConfig(
    val tutorialLabel: String = "",
    val youtubeUrl: String = "",
    val youtubeId: String = ""
)
