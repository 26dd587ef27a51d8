/*
 * Declares the gift-article contract. Two calls each push a response, either for URL generation or
 * for quota, to an RxJava Observer that the caller supplies. The enums, state types and drawer
 * info describe how a gift article is shared, shown and reported.
 */
package sg.com.selsadex.appbt.views.details.usecases

import io.reactivex.Observer

import sg.com.selsadex.loginmodule.external.data.UserType
import sg.com.selsadex.network.model.GiftArticleGenerateUrlResponse
import sg.com.selsadex.network.model.GiftArticleQuotaResponse

interface GiftArticleUseCase {

    fun generateGiftArticleUrl(articleUrl: String, observer: Observer<GiftArticleGenerateUrlResponse>)

    fun getGiftArticleQuota(articleUrl: String, observer: Observer<GiftArticleQuotaResponse>)

    enum class GiftArticleViewType {
        SHARE,
        RECEIVE,
    }
    /**
     * WHATSAPP and TELEGRAM carry an Android package name in value, while MAIL, NATIVE and COPY
     * leave it blank.
     */
    enum class GiftArticleSharingType(val value: String) {
        WHATSAPP("com.whatsapp"),
        TELEGRAM("org.telegram.messenger"),
        MAIL(""),
        NATIVE(""),
        COPY(""),
    }
    enum class GiftArticleDialogType {
        NEW_URL,
        EXISTING_URL,
        ERROR,
        LIMIT_REACHED,
        LINK_EXPIRED,
        REDEEMED,
        SUBSCRIBE_NUDGE
    }
    enum class GiftArticleErrorType(val errorMsg: String) {
        NON_REGISTER_USER("jwt: no HTTP Authorization"),
        NON_SUBSCRIBER("User is not a subscriber."),
        QUOTA_LIMIT("User Exceeded Allowed Gift Quota Per Month."),
        GENERIC_ERROR("500")
    }

    /**
     * Loading, Success and the two drawer toggles are singleton objects, so they can be matched by
     * identity; only Error carries data, the throwable behind it.
     */
    sealed class GiftArticleState {
        object Loading : GiftArticleState()
        object Success : GiftArticleState()
        class Error(val throwable: Throwable) : GiftArticleState()
        object ShowGiftArticleDrawer : GiftArticleState()
        object HideGiftArticleDrawer : GiftArticleState()
    }

    /**
     * Both defaults let a drawer info be built with no arguments, giving a SHARE view for a
     * logged-out user.
     */
    data class GiftArticleDrawerInfo(
        val viewType: GiftArticleViewType = GiftArticleViewType.SHARE,
        val userType: UserType = UserType.LOGGED_OUT
    )
}
