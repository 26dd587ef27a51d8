/*
 * Converts decoded article image, video, author and keyword records into the network model types,
 * copying same-named fields one to one.
 */
package sg.com.selsadex.app.data.source.remote

import sg.com.selsadex.platformdata.models.network.ArticleImage
import sg.com.selsadex.platformdata.models.network.ArticleVideo
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.platformdata.models.network.Keyword

/**
 * The image id comes from the caller's argument rather than the source record, and it is 0 when
 * none is passed.
 */
fun BffArticleImage.toArticleImage(id: Int = 0) = ArticleImage(
    caption = caption,
    height = height,
    id = id,
    large = large,
    orientation = orientation,
    rotator = rotator,
    square = square,
    thumbnail = thumbnail,
    url = url,
    width = width,
)

fun BffArticleVideo.toArticleVideo() = ArticleVideo(
    id = id,
    poster = poster,
    provider = provider,
    thumbnail = thumbnail,
    url = url,
)

/**
 * The author's order value is not carried over to Author.
 */
fun BffArticleAuthor.toAuthor(): Author = Author(
    designation = designation,
    email = email,
    id = id,
    name = name,
    photo = photo,
    alias = alias,
)

fun BffArticleKeyword.toKeyword(): Keyword = Keyword(
    id = id,
    name = name,
    alias = alias,
)
