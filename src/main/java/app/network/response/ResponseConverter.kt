package app.network.response

import app.di.DispatchFunction
import io.reactivex.functions.Function
import sg.com.selsadex.network.model.login.CheckDeviceResponse
import sg.com.selsadex.network.model.login.DeviceLogoutResponse
import sg.com.selsadex.network.model.login.LogoutResponse
import sg.com.selsadex.network.model.login.OAuthCheckDeviceResponse
import sg.com.selsadex.network.model.login.ValidateTokenResponse
import sg.com.selsadex.network.model.login.VerifyPurchaseResponse
import sg.com.selsadex.network.model.login.internal.LoginResponse
import sg.com.selsadex.network.model.widget.WidgetResponse
import sg.com.selsadex.platformdata.models.network.ArticleDetailResponse
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse
import sg.com.selsadex.platformdata.models.network.PostKeywordResponse
import sg.com.selsadex.platformdata.models.network.PutKeywordResponse
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse
import sg.com.selsadex.platformdata.models.network.SectionResponse

/**
 * kind picks the result type expected from mapper. mapper must be a DispatchFunction, except for
 * kinds 4, 5 and 7, which need a LoginResponseMapper.
 */
class ResponseConverter(private val kind: Int, private val mapper: Function1<Any?, Any>): Function<Any, Any> {

    /**
     * A mapper of the wrong class, or a result of the wrong type, throws ClassCastException here
     * when apply runs, not at construction.
     */
    override fun apply(t: Any): Any = when(kind) {
        0 -> (mapper as DispatchFunction)(t) as LogoutResponse
        1 -> (mapper as DispatchFunction)(t) as VerifyPurchaseResponse
        2 -> (mapper as DispatchFunction)(t) as DeviceLogoutResponse
        3 -> (mapper as DispatchFunction)(t) as CheckDeviceResponse
        // Kinds 4, 5 and 7 expect the internal LoginResponse.
        4 -> (mapper as LoginResponseMapper)(t) as LoginResponse
        5 -> (mapper as LoginResponseMapper)(t) as LoginResponse
        // Kinds 6, 8 and 9 expect the other LoginResponse type from the login model package, not
        // the internal one.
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
        // Kind 27 only checks that the result is a List. Its element types are not checked.
        27 -> (mapper as DispatchFunction)(t) as List<*>
        // Kind 28 and every unlisted kind, including negative values, expect a CardsResponse.
        28 -> (mapper as DispatchFunction)(t) as CardsResponse
        else -> (mapper as DispatchFunction)(t) as CardsResponse
    }
}
