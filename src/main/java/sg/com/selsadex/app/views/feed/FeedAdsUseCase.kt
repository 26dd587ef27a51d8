/*
 * Builds an ad-targeting snapshot. Tags, page, subscriber and content URL come from the custom
 * target key provider, the subscriber tag is derived from the login manager's user type, and the
 * welredor object comes from the page tracker.
 */
package sg.com.selsadex.app.views.feed

import sg.com.selsadex.app.domains.listeners.CustomTargetKeyProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.loginmodule.LoginManager

class FeedAdsUseCase(
    private val loginManager: LoginManager,
    private val customTargetKeyProvider: CustomTargetKeyProvider,
    private val welredorPageTracker: WelredorPageTracker
) {
    /**
     * Each source is read once per call, so a returned instance keeps those values even if the
     * page or login changes later.
     */
    fun generateData(): FeedAdsData {
        return FeedAdsData(
            tags = customTargetKeyProvider.tags,
            page = customTargetKeyProvider.page,
            subscriber = customTargetKeyProvider.subscriber,
            subscriberTag = Utils.getSubscriberTag(loginManager.userType),
            contentUrl = customTargetKeyProvider.contentUrl,
            welredor = welredorPageTracker.welredor
        )
    }
}
