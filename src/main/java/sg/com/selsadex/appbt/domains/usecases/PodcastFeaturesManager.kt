/*
 * Overrides two checks of BasePodcastFeaturesManager so that both queueing and downloading return
 * true for anonymous users.
 */
package sg.com.selsadex.appbt.domains.usecases

class PodcastFeaturesManager(isUserAnonymousUseCase: IsUserAnonymousUseCase): BasePodcastFeaturesManager(isUserAnonymousUseCase) {

    override fun isQueueAllowedForAnonymousUsers() = true
    override fun isDownloadAllowedForAnonymousUsers() = true
}
