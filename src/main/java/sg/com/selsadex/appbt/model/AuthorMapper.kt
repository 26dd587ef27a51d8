package sg.com.selsadex.appbt.model

import kotlinx.coroutines.flow.flowOf

import sg.com.selsadex.platformdata.models.cards.AuthorData

/**
 * Convert a [AuthorData] into a [Author].
 */
fun AuthorData.toAuthorInArticleDetail(): Author {
    // position becomes designation; isFollowed becomes a flow of its value; location and from
    // stay empty.
    return Author(
        id = this.id,
        name = this.name,
        designation = this.position,
        description = this.description,
        photo = this.imageUrl,
        email = this.email,
        twitter = this.twitter,
        isFollowed = flowOf(this.isFollowed)

    )
}
