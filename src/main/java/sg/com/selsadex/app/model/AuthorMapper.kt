/*
 * Converts card author data into the network Author model, renaming description to bio, imageUrl
 * to image and isFollowed to followed, and always setting notesHtml empty.
 */
package sg.com.selsadex.app.model

import sg.com.selsadex.platformdata.models.cards.AuthorData
import sg.com.selsadex.platformdata.models.network.Author

fun AuthorData.toAuthorInArticleDetail(): Author {
    return Author(
        id = id,
        bio = description,
        image = imageUrl,
        name = name,
        followed = isFollowed,
        position = position,
        email = email,
        twitter = twitter,
        notesHtml = ""
    )
}
