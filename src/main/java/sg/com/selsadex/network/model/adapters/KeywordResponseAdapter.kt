/*
 * Converts the nullable wire models for keyword, tag and author endpoints into platform models,
 * turning missing strings into "" and missing lists into empty lists. Moshi picks each @FromJson
 * method by its parameter type, and the methods also call one another directly. A search response,
 * for example, falls back to an empty detail, then maps its tags and authors through the TagDetail
 * and AuthorDetail overloads. Author entries in the author response go through a separate
 * ArticleDetailResponseAdapter instead.
 */
package sg.com.selsadex.network.model.adapters

import com.squareup.moshi.FromJson
import sg.com.selsadex.network.model.internal.Author
import sg.com.selsadex.network.model.internal.AuthorDetail
import sg.com.selsadex.network.model.internal.DeleteKeywordResponse
import sg.com.selsadex.network.model.internal.KeywordAuthorResponse
import sg.com.selsadex.network.model.internal.KeywordResponse
import sg.com.selsadex.network.model.internal.KeywordSearchDetail
import sg.com.selsadex.network.model.internal.KeywordSearchResponse
import sg.com.selsadex.network.model.internal.PostKeywordResponse
import sg.com.selsadex.network.model.internal.PutKeywordResponse
import sg.com.selsadex.network.model.internal.TagDetail

class KeywordResponseAdapter {
    /**
     * Each tag and default tag goes through the matching fromJson overload of this class; code and
     * followTagsLimit are passed through with no default, unlike the author response below.
     */
    @FromJson
    fun fromJson(json: KeywordResponse): sg.com.selsadex.platformdata.models.network.KeywordResponse {
        return sg.com.selsadex.platformdata.models.network.KeywordResponse(
            code = json.code,
            message = json.message ?: "",
            tags = json.tags?.map { fromJson(it) } ?: emptyList(),
            defaultTags = json.defaultTags?.map { fromJson(it) } ?: emptyList(),
            aoVisitorId = json.aoVisitorId ?: "",
            followTagsLimit = json.followTagsLimit
        )
    }

    @FromJson
    fun fromJson(json: KeywordAuthorResponse): sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse {
        // A new ArticleDetailResponseAdapter is built on every call and is used only to convert
        // Author entries.
        val adapter = ArticleDetailResponseAdapter()
        return sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse(
            code = json.code?: 0,
            message = json.message ?: "",
            authors = json.authors?.map { author: Author -> adapter.fromJson(author) } ?: listOf(),
            defaultAuthors = json.defaultAuthors?.map { author: Author -> adapter.fromJson(author) } ?: listOf(),
            aoVisitorId = json.aoVisitorId ?: "",
            followAuthorsLimit = json.followAuthorsLimit ?: 0
        )
    }

    @FromJson
    fun fromJson(json: KeywordSearchResponse): sg.com.selsadex.platformdata.models.network.KeywordSearchResponse {
        // A default-constructed detail stands in for a missing data object, so the result's data
        // is never null.
        val detail = json.data ?: KeywordSearchDetail()
        return sg.com.selsadex.platformdata.models.network.KeywordSearchResponse(
            code = json.code,
            message = json.message ?: "",
            data = fromJson(detail)
        )
    }

    @FromJson
    fun fromJson(json: KeywordSearchDetail): sg.com.selsadex.platformdata.models.network.KeywordSearchDetail {
        return sg.com.selsadex.platformdata.models.network.KeywordSearchDetail(
            tags = json.tags?.map { fromJson(it) } ?: emptyList(),
            authors = json.authors?.map { fromJson(it)} ?: emptyList(),
        )
    }

    /**
     * For input {"name":"x"} this yields id 0L and name "x", so an absent id and a real id of 0
     * give the same value.
     */
    @FromJson
    fun fromJson(json: TagDetail): sg.com.selsadex.platformdata.models.network.TagDetail {
        return sg.com.selsadex.platformdata.models.network.TagDetail(
            id = json.id ?: 0L,
            name = json.name ?: "",
        )
    }

    /**
     * Uses the same defaults as TagDetail: 0L for id and "" for name.
     */
    @FromJson
    fun fromJson(json: AuthorDetail): sg.com.selsadex.platformdata.models.network.AuthorDetail {
        return sg.com.selsadex.platformdata.models.network.AuthorDetail(
            id = json.id ?: 0L,
            name = json.name ?: "",
        )
    }

    @FromJson
    fun fromJson(json: PutKeywordResponse): sg.com.selsadex.platformdata.models.network.PutKeywordResponse {
        // The wire field aovisitorid keeps its lower-case name.
        return sg.com.selsadex.platformdata.models.network.PutKeywordResponse(
            aovisitorid = json.aovisitorid ?: "",
            code = json.code,
            message = json.message ?: ""
        )
    }

    /**
     * Post and Delete responses keep only code and message.
     */
    @FromJson
    fun fromJson(json: PostKeywordResponse): sg.com.selsadex.platformdata.models.network.PostKeywordResponse {
        return sg.com.selsadex.platformdata.models.network.PostKeywordResponse(
            code = json.code,
            message = json.message ?: ""
        )
    }

    @FromJson
    fun fromJson(json: DeleteKeywordResponse): sg.com.selsadex.platformdata.models.network.DeleteKeywordResponse {
        return sg.com.selsadex.platformdata.models.network.DeleteKeywordResponse(
            code = json.code,
            message = json.message ?: ""
        )
    }
}
