/*
 * Widget styling read from JSON by a generated Moshi adapter; the background image may be absent.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.JsonClass
import sg.com.selsadex.platformdata.models.network.BackgroundImageUrl

@JsonClass(generateAdapter = true)
data class WidgetStyle(
    val backgroundUrl: BackgroundImageUrl? = null
)
