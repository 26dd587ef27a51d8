/*
 * Models a section title with an optional icon and link, handing extras to CardData and overriding
 * equality and hashing to cover all four fields.
 */
package sg.com.selsadex.composescreen.card.model

import android.os.Bundle
import java.util.Objects

data class SectionTitleData(
    val title: String = "",
    val icon: IconData? = null,
    val link: SectionTitleLink? = null,
    override val extras: Bundle = Bundle(),
) : CardData(extras) {

    // Bundle has no content-based equality, so extras are compared and hashed by their contents.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionTitleData) return false

        return title == other.title &&
            icon == other.icon &&
            link == other.link &&
            areBundlesEqual(this.extras, other.extras)
    }

    override fun hashCode(): Int {
        // Equal objects must hash equally, so the hash uses values derived from extras rather than
        // the Bundle itself.
        val objectsToHash = this.extras.generateObjectsToHash()
        return Objects.hash(
            title,
            icon,
            link,
            objectsToHash
        )
    }
}
