package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

/** The article data a bookmark carries; nothing reads its fields, so none are decoded. */
@Serializable
class BookmarkArticleDataDto
