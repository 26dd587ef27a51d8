/*
 * Lists the link vendors and maps a vendor string to one, ignoring case, with any unknown text
 * giving NONE.
 */
package sg.com.selsadex.platform.android.retailconnect.linkconverter.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal enum class Vendor {
    NONE,
    GENIUS,
    SKIMLINKS;

    companion object {
        fun fromString(value: String): Vendor {
            // Lowercasing first makes "Skimlinks" and "SKIMLINKS" both give SKIMLINKS.
            return when (value.lowercase()) {
                "genius" -> GENIUS
                "skimlinks" -> SKIMLINKS
                else -> NONE
            }
        }
    }
}
