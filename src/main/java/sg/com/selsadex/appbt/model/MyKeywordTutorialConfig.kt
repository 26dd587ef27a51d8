package sg.com.selsadex.appbt.model

import com.squareup.moshi.JsonClass

/**
 * Model class for tutorial config.
 */
@JsonClass(generateAdapter = true)
data class MyKeywordTutorialConfig(
        val tutorialLabel: String = "",
        val youtubeUrl: String = "",
        val youtubeId: String = "")
