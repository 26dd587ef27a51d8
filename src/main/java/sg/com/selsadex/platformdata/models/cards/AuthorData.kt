package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonClass

/**
 * Data class for the author of the article
 * @param id the identification number of this author
 * @param name the name of this author
 * @param position the position of this author (default = empty String)
 * @param description the description of this author (default = empty String)
 * @param imageUrl the imageUrl of this author (default = empty String)
 * @param email the email of this author (default = empty String)
 * @param twitter the Twitter address of this author (default = empty String)
 * @param isFollowed the boolean to determine whether this author is followed or not (default = false)
 * @param urlPath the URL path of the author (default = empty String)
 */
@JsonClass(generateAdapter = true)
data class AuthorData(
    var id: Long = 0,
    var name: String = "",
    var position: String = "",
    var description: String = "",
    var imageUrl: String = "",
    var email: String = "",
    var twitter: String = "",
    val isFollowed: Boolean = false,
    var urlPath: String = ""
)
