package sg.com.selsadex.network.mapping

import retrofit2.Response
import sg.com.selsadex.network.follow.KeywordResultMapper
import sg.com.selsadex.network.model.adapters.CardsResponseAdapter
import sg.com.selsadex.network.model.adapters.KeywordResponseAdapter
import sg.com.selsadex.network.model.adapters.SectionResponseAdapter
import sg.com.selsadex.network.model.internal.CardsResponse
import sg.com.selsadex.network.model.internal.DeleteKeywordResponse
import sg.com.selsadex.network.model.internal.KeywordAuthorResponse
import sg.com.selsadex.network.model.internal.KeywordResponse
import sg.com.selsadex.network.model.internal.KeywordSearchResponse
import sg.com.selsadex.network.model.internal.SectionFeedResponse
import sg.com.selsadex.network.model.internal.SectionResponse
import sg.com.selsadex.network.search.SearchResultsMapper

/**
 * One reply of the content API turned into the app's model by [function].
 */
class MappingFunction<T, R>(private val mapper: (T) -> R) {
    fun function(value: T): R = mapper(value)

    companion object {
        val mapKeywordResponse = MappingFunction { reply: KeywordResponse -> KeywordResponseAdapter().fromJson(reply) }
        val mapKeywordSearchResponse = MappingFunction { reply: KeywordSearchResponse -> KeywordResponseAdapter().fromJson(reply) }
        val mapAuthorFeed = MappingFunction { reply: CardsResponse -> CardsResponseAdapter().fromJson(reply) }
        val mapTagResultResponse = MappingFunction { reply: CardsResponse -> CardsResponseAdapter().fromJson(reply) }
        val mapSearchKeywordResultResponse = MappingFunction { reply: Response<CardsResponse> ->
            CardsResponseAdapter().fromJson(SearchResultsMapper().map(reply, CardsResponse::class.java))
        }
        val mapSectionFeedResponse = MappingFunction { reply: SectionFeedResponse -> SectionResponseAdapter().fromJson(reply) }
        val mapSpecialSectionFeedResponse = MappingFunction { reply: SectionFeedResponse -> SectionResponseAdapter().fromJson(reply) }
        val mapSectionResponse = MappingFunction { reply: SectionResponse -> SectionResponseAdapter().fromJson(reply) }
        val mapKeywordAuthorResponse = MappingFunction { reply: KeywordAuthorResponse -> KeywordResponseAdapter().fromJson(reply) }
        val mapDeleteFollowAuthorResponse = MappingFunction { reply: KeywordAuthorResponse -> KeywordResponseAdapter().fromJson(reply) }
        val mapPostKeywordAuthorResponse = MappingFunction { reply: KeywordAuthorResponse -> KeywordResponseAdapter().fromJson(reply) }
        val mapDeleteFollowTagResponse = MappingFunction { reply: Response<DeleteKeywordResponse> ->
            KeywordResponseAdapter().fromJson(KeywordResultMapper().map(reply, DeleteKeywordResponse::class.java))
        }
    }
}
