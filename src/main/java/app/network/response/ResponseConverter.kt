/*
 * Maps a response object into an app model by running a mapper function and casting its result to
 * the type the kind names. The mapper does all the work; kind only chooses which of the thirty
 * cases applies and so which type the result is checked against. The companion builds a fresh
 * converter per call from a kind and a DispatchFunction selector and returns the typed model, so
 * callers need no instance. Its inputs are the network package's internal response types or
 * Retrofit Responses, and its outputs are the platformdata models.
 */
package app.network.response

import app.di.DispatchFunction
import io.reactivex.functions.Function
import retrofit2.Response
import sg.com.selsadex.network.model.TodayWidgetResponse
import sg.com.selsadex.network.model.internal.DataResponse
import sg.com.selsadex.network.model.internal.TodayWidgetServerResponse
import sg.com.selsadex.network.model.login.CheckDeviceResponse
import sg.com.selsadex.network.model.login.DeviceLogoutResponse
import sg.com.selsadex.network.model.login.LogoutResponse
import sg.com.selsadex.network.model.login.OAuthCheckDeviceResponse
import sg.com.selsadex.network.model.login.ValidateTokenResponse
import sg.com.selsadex.network.model.login.VerifyPurchaseResponse
import sg.com.selsadex.network.model.login.internal.LoginResponse
import sg.com.selsadex.network.model.widget.WidgetResponse
import sg.com.selsadex.network.model.widget.WidgetResponseJson
import sg.com.selsadex.platformdata.models.network.ArticleDetailResponse
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse
import sg.com.selsadex.platformdata.models.network.PostKeywordResponse
import sg.com.selsadex.platformdata.models.network.PutKeywordResponse
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse
import sg.com.selsadex.platformdata.models.network.SectionResponse

/**
 * mapper is declared as a plain Function1, but apply casts it back: kinds 4, 5 and 7 need a
 * LoginResponseMapper and every other kind a DispatchFunction, otherwise apply throws
 * ClassCastException.
 */
class ResponseConverter(private val kind: Int, private val mapper: Function1<Any?, Any>): Function<Any, Any> {

    /**
     * Kinds 0 to 28 are matched exactly, and any other value falls to else and is cast to
     * CardsResponse. For example, specialKeywordFeedResponseObservableToModel passes 29 and lands
     * there.
     */
    override fun apply(t: Any): Any = when(kind) {
        0 -> (mapper as DispatchFunction)(t) as LogoutResponse
        1 -> (mapper as DispatchFunction)(t) as VerifyPurchaseResponse
        2 -> (mapper as DispatchFunction)(t) as DeviceLogoutResponse
        3 -> (mapper as DispatchFunction)(t) as CheckDeviceResponse
        // Kinds 4, 5 and 7 yield the internal LoginResponse imported above, while kinds 6, 8 and 9
        // yield the one in the login package; the two types are distinct.
        4 -> (mapper as LoginResponseMapper)(t) as LoginResponse
        5 -> (mapper as LoginResponseMapper)(t) as LoginResponse
        6 -> (mapper as DispatchFunction)(t) as sg.com.selsadex.network.model.login.LoginResponse
        7 -> (mapper as LoginResponseMapper)(t) as LoginResponse
        8 -> (mapper as DispatchFunction)(t) as sg.com.selsadex.network.model.login.LoginResponse
        9 -> (mapper as DispatchFunction)(t) as sg.com.selsadex.network.model.login.LoginResponse
        10 -> (mapper as DispatchFunction)(t) as LogoutResponse
        11 -> (mapper as DispatchFunction)(t) as ValidateTokenResponse
        12 -> (mapper as DispatchFunction)(t) as OAuthCheckDeviceResponse
        13 -> (mapper as DispatchFunction)(t) as KeywordAuthorResponse
        14 -> (mapper as DispatchFunction)(t) as WidgetResponse
        15 -> (mapper as DispatchFunction)(t) as KeywordAuthorResponse
        16 -> (mapper as DispatchFunction)(t) as CardsResponse
        17 -> (mapper as DispatchFunction)(t) as CardsResponse
        18 -> (mapper as DispatchFunction)(t) as CardsResponse
        19 -> (mapper as DispatchFunction)(t) as SectionFeedResponse
        20 -> (mapper as DispatchFunction)(t) as CardsResponse
        21 -> (mapper as DispatchFunction)(t) as PutKeywordResponse
        22 -> (mapper as DispatchFunction)(t) as PostKeywordResponse
        23 -> (mapper as DispatchFunction)(t) as ArticleDetailResponse
        24 -> (mapper as DispatchFunction)(t) as SectionFeedResponse
        25 -> (mapper as DispatchFunction)(t) as SectionResponse
        26 -> (mapper as DispatchFunction)(t) as CardsResponse
        // The cast only checks that the result is a List, not its element type, so a wrong element
        // type surfaces only when an element is read.
        27 -> (mapper as DispatchFunction)(t) as List<*>
        28 -> (mapper as DispatchFunction)(t) as CardsResponse
        else -> (mapper as DispatchFunction)(t) as CardsResponse
    }

    /**
     * The content API's replies turned into the app's models, one function a reply, each through its kind and the
     * DispatchFunction branch that maps that reply.
     */
    companion object {
        /**
         * convert builds DispatchFunction(selector) and wraps it with kind. The final cast to T is
         * unchecked and erased, so the real type check is the one apply makes. kind and selector
         * often differ; for example, cardsResponseObservableToModel uses kind 18 with selector 13.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> convert(kind: Int, selector: Int, response: Any): T =
            ResponseConverter(kind, DispatchFunction(selector) as Function1<Any?, Any>).apply(response) as T

        fun postFollowAuthorsResponseObservableToModel(response: sg.com.selsadex.network.model.internal.KeywordAuthorResponse): KeywordAuthorResponse =
            convert(13, 14, response)

        fun widgetResponseObservableToModel(response: WidgetResponseJson): WidgetResponse = convert(14, 15, response)

        fun deleteFollowAuthorsResponseObservableToModel(response: sg.com.selsadex.network.model.internal.KeywordAuthorResponse): KeywordAuthorResponse =
            convert(15, 16, response)

        fun authorDetailResponseObservableToModel(response: sg.com.selsadex.network.model.internal.CardsResponse): CardsResponse =
            convert(16, 17, response)

        fun authorAliasResponseObservableToModel(response: sg.com.selsadex.network.model.internal.CardsResponse): CardsResponse =
            convert(17, 18, response)

        /**
         * The result is checked as CardsResponse by kind 18, whatever DispatchFunction branch 13
         * produces.
         */
        fun cardsResponseObservableToModel(response: sg.com.selsadex.network.model.internal.CardsResponse): CardsResponse =
            convert(18, 13, response)

        fun sectionResponseObservableToModel(response: sg.com.selsadex.network.model.internal.SectionFeedResponse): SectionFeedResponse =
            convert(19, 19, response)

        fun getFeedByTagAliasResponseObservableToModel(response: sg.com.selsadex.network.model.internal.CardsResponse): CardsResponse =
            convert(20, 20, response)

        /**
         * This and postFollowTagResponseObservableToModel take the whole Retrofit Response, not
         * just its body, and pass it to the mapper unchanged.
         */
        fun putFollowTagResponseObservableToModel(response: Response<sg.com.selsadex.network.model.internal.PutKeywordResponse>): PutKeywordResponse =
            convert(21, 21, response)

        fun postFollowTagResponseObservableToModel(response: Response<sg.com.selsadex.network.model.internal.PostKeywordResponse>): PostKeywordResponse =
            convert(22, 22, response)

        fun articleDetailResponseObservableToModel(response: sg.com.selsadex.network.model.internal.ArticleDetailResponse): ArticleDetailResponse =
            convert(23, 23, response)

        fun sectionFeedbyFullPathResponseObservableToModel(response: sg.com.selsadex.network.model.internal.SectionFeedResponse): SectionFeedResponse =
            convert(24, 25, response)

        fun multimediaSectionsResponseObservableToModel(response: sg.com.selsadex.network.model.internal.SectionResponse): SectionResponse =
            convert(25, 26, response)

        fun keywordFeedResponseObservableToModel(response: sg.com.selsadex.network.model.internal.CardsResponse): CardsResponse =
            convert(26, 24, response)

        /**
         * This overload is chosen by its DataResponse parameter type, unlike the
         * WidgetResponseJson one. Kind 27 checks only that a List comes back from selector 28.
         */
        fun widgetResponseObservableToModel(response: DataResponse<List<TodayWidgetServerResponse>>): List<TodayWidgetResponse> =
            convert(27, 28, response)

        fun getMoreAuthorDetailResponseObservableToModel(response: sg.com.selsadex.network.model.internal.CardsResponse): CardsResponse =
            convert(28, 27, response)

        fun specialKeywordFeedResponseObservableToModel(response: sg.com.selsadex.network.model.internal.CardsResponse): CardsResponse =
            convert(29, 29, response)
    }
}
