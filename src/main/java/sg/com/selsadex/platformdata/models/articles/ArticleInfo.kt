/*
 * Parcelable article description with a Moshi-generated adapter; every field has a default, so
 * absent JSON keys fall back to empty strings, false or UNKNOWN.
 */
package sg.com.selsadex.platformdata.models.articles

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import sg.com.selsadex.platformdata.enums.PaidMode

@JsonClass(generateAdapter = true)
@Parcelize
data class ArticleInfo(
    val id: String = "",
    val url: String = "",
    val from: String = "",
    val sectionName: String = "",
    val isPaid: Boolean = false,
    val title: String = "",
    val paidMode: PaidMode = PaidMode.UNKNOWN,
    val cardNumber: String = ""
) : Parcelable
