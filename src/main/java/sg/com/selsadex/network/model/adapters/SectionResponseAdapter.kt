/*
 * Converts deserialized internal section payloads into platform section models, replacing missing
 * strings with empty strings and missing lists with empty lists. A section-list response maps each
 * entry through the section converter, which also converts subsections. A feed response hands each
 * card to a new CardsResponseAdapter and converts its pagination here. Keywords inside a section
 * go to a new ArticleDetailResponseAdapter, and no state is kept between calls.
 */
package sg.com.selsadex.network.model.adapters

import com.squareup.moshi.FromJson
import sg.com.selsadex.network.model.internal.External as ExternalJson
import sg.com.selsadex.network.model.internal.Pagination as PaginationJson
import sg.com.selsadex.network.model.internal.Section as SectionJson
import sg.com.selsadex.network.model.internal.SectionFeedResponse as SectionFeedResponseJson
import sg.com.selsadex.network.model.internal.SectionResponse as SectionResponseJson
import sg.com.selsadex.platformdata.models.network.External
import sg.com.selsadex.platformdata.models.network.Keyword
import sg.com.selsadex.platformdata.models.network.Pagination
import sg.com.selsadex.platformdata.models.network.Section
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse
import sg.com.selsadex.platformdata.models.network.SectionResponse

//Moshi adapters converting the internal section models of sub-objects into platform models
class SectionResponseAdapter {

    @FromJson
    fun fromJson(json: SectionResponseJson): SectionResponse = json.run {
        // Code is passed through with no default; only message and the section list get defaults,
        // so an absent list yields an empty list rather than null.
        SectionResponse(
            code = code,
            message = message ?: "",
            listSection = listSection?.map { fromJson(it) } ?: emptyList()
        )
    }

    @FromJson
    fun fromJson(json: SectionFeedResponseJson): SectionFeedResponse = json.run {
        // When pagination is absent, a default-constructed internal pagination is converted
        // instead, so the result carries a Pagination object either way, holding whatever values
        // that default has.
        SectionFeedResponse(
            code = code,
            message = message ?: "",
            listCard = listCard?.map { CardsResponseAdapter().fromJson(it) } ?: emptyList(),
            pagination = fromJson(pagination ?: PaginationJson())
        )
    }

    @FromJson
    fun fromJson(json: PaginationJson): Pagination = json.run {
        Pagination(
            current = current, next = next
        )
    }

    @FromJson
    fun fromJson(json: SectionJson): Section = json.run {
        // Subsections are converted by this same method, so each nested level is handled the same
        // way; level is copied as is, while the string fields fall back to empty strings and a
        // missing keyword becomes a default Keyword.
        Section(
            code = code ?: "",
            level = level,
            feed = feed ?: "",
            endpoint = endpoint ?: "",
            pageName = pageName ?: "",
            name = name ?: "",
            url = url ?: "",
            type = type ?: "",
            icon = icon ?: "",
            textColor = textColor ?: "",
            color = color ?: "",
            iconActive = iconActive ?: "",
            iconDarkMode = iconDarkMode ?: "",
            iconActiveDarkMode = iconActiveDarkMode ?: "",
            subsection = subsection?.map { fromJson(it) } ?: emptyList(),
            keyword = keyword?.let { ArticleDetailResponseAdapter().fromJson(it) } ?: Keyword()
        )
    }

    @FromJson
    fun fromJson(json: ExternalJson): External = json.run {
        External(
            id = id,
            sourceId = sourceId,
            source = source
        )
    }
}
