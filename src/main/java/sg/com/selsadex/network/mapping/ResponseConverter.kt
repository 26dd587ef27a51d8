package sg.com.selsadex.network.mapping

import retrofit2.Response
import sg.com.selsadex.network.follow.KeywordResultMapper
import sg.com.selsadex.network.model.TodayWidgetResponse
import sg.com.selsadex.network.model.adapters.ArticleDetailResponseAdapter
import sg.com.selsadex.network.model.adapters.CardsResponseAdapter
import sg.com.selsadex.network.model.adapters.KeywordResponseAdapter
import sg.com.selsadex.network.model.adapters.SectionResponseAdapter
import sg.com.selsadex.network.model.adapters.WidgetResponseAdapter
import sg.com.selsadex.network.model.internal.DataResponse
import sg.com.selsadex.network.model.internal.TodayWidgetServerResponse
import sg.com.selsadex.network.model.toTodayWidgetResponse
import sg.com.selsadex.network.model.widget.WidgetResponse
import sg.com.selsadex.network.model.widget.WidgetResponseJson
import sg.com.selsadex.platformdata.models.network.ArticleDetailResponse
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse
import sg.com.selsadex.platformdata.models.network.PostKeywordResponse
import sg.com.selsadex.platformdata.models.network.PutKeywordResponse
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse
import sg.com.selsadex.platformdata.models.network.SectionResponse
import sg.com.selsadex.network.model.internal.ArticleDetailResponse as ArticleDetailJson
import sg.com.selsadex.network.model.internal.CardsResponse as CardsJson
import sg.com.selsadex.network.model.internal.KeywordAuthorResponse as KeywordAuthorJson
import sg.com.selsadex.network.model.internal.PostKeywordResponse as PostKeywordJson
import sg.com.selsadex.network.model.internal.PutKeywordResponse as PutKeywordJson
import sg.com.selsadex.network.model.internal.SectionFeedResponse as SectionFeedJson
import sg.com.selsadex.network.model.internal.SectionResponse as SectionJson

/**
 * The content API's replies turned into the app's models by the given adapters, one function a reply.
 */
object ResponseConverter {
    fun postFollowAuthorsResponseObservableToModel(response: KeywordAuthorJson): KeywordAuthorResponse = KeywordResponseAdapter().fromJson(response)

    fun deleteFollowAuthorsResponseObservableToModel(response: KeywordAuthorJson): KeywordAuthorResponse = KeywordResponseAdapter().fromJson(response)

    fun widgetResponseObservableToModel(response: WidgetResponseJson): WidgetResponse = WidgetResponseAdapter().fromJson(response)

    fun widgetResponseObservableToModel(response: DataResponse<List<TodayWidgetServerResponse>>): List<TodayWidgetResponse> =
        response.data!!.map { it.toTodayWidgetResponse() }

    fun authorDetailResponseObservableToModel(response: CardsJson): CardsResponse = CardsResponseAdapter().fromJson(response)

    fun authorAliasResponseObservableToModel(response: CardsJson): CardsResponse = CardsResponseAdapter().fromJson(response)

    fun cardsResponseObservableToModel(response: CardsJson): CardsResponse = CardsResponseAdapter().fromJson(response)

    fun getFeedByTagAliasResponseObservableToModel(response: CardsJson): CardsResponse = CardsResponseAdapter().fromJson(response)

    fun keywordFeedResponseObservableToModel(response: CardsJson): CardsResponse = CardsResponseAdapter().fromJson(response)

    fun getMoreAuthorDetailResponseObservableToModel(response: CardsJson): CardsResponse = CardsResponseAdapter().fromJson(response)

    fun specialKeywordFeedResponseObservableToModel(response: CardsJson): CardsResponse = CardsResponseAdapter().fromJson(response)

    fun sectionResponseObservableToModel(response: SectionFeedJson): SectionFeedResponse = SectionResponseAdapter().fromJson(response)

    fun sectionFeedbyFullPathResponseObservableToModel(response: SectionFeedJson): SectionFeedResponse = SectionResponseAdapter().fromJson(response)

    fun multimediaSectionsResponseObservableToModel(response: SectionJson): SectionResponse = SectionResponseAdapter().fromJson(response)

    fun putFollowTagResponseObservableToModel(response: Response<PutKeywordJson>): PutKeywordResponse =
        KeywordResponseAdapter().fromJson(KeywordResultMapper().map(response, PutKeywordJson::class.java))

    fun postFollowTagResponseObservableToModel(response: Response<PostKeywordJson>): PostKeywordResponse =
        KeywordResponseAdapter().fromJson(KeywordResultMapper().map(response, PostKeywordJson::class.java))

    fun articleDetailResponseObservableToModel(response: ArticleDetailJson): ArticleDetailResponse = ArticleDetailResponseAdapter().fromJson(response)
}
