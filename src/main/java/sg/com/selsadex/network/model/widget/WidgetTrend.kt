/*
 * Direction of a widget's trend, read from and written as the JSON strings up, down and neutral.
 */
package sg.com.selsadex.network.model.widget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WidgetTrend {
  @Json(name = "up") Up,
  @Json(name = "down") Down,
  @Json(name = "neutral") Neutral
}
