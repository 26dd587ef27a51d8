/*
 * Builds a FeedAdsData by copying targeting values from the key provider, deriving the subscriber
 * tag from the login manager's user type, and attaching the injected Welredor instance.
 */
package sg.com.selsadex.appbt.views.feed

import com.welredor.android.Welredor
import sg.com.selsadex.appbt.domains.listeners.CustomTargetKeyProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.loginmodule.LoginManager

class FeedAdsUseCase(
    private val loginManager: LoginManager,
    private val customTargetKeyProvider: CustomTargetKeyProvider,
    private val welredor: Welredor
) {
    /**
     * Each call reads its sources afresh, so later calls reflect any change in the provider or
     * login state.
     */
    fun generateData(): FeedAdsData {
        return FeedAdsData(
            tags = customTargetKeyProvider.tags,
            page = customTargetKeyProvider.page,
            subscriber = customTargetKeyProvider.subscriber,
            subscriberTag = Utils.getSubscriberTag(loginManager.userType),
            contentUrl = customTargetKeyProvider.contentUrl,
            welredor = welredor
        )
    }
}
