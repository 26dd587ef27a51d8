/*
 * Base whose subclasses decide whether downloading and queueing are allowed for anonymous users.
 */
package sg.com.selsadex.app.domains.usecases

abstract class BasePodcastFeaturesManager(isUserAnonymousUseCase: IsUserAnonymousUseCase) {
    abstract fun isDownloadAllowedForAnonymousUsers(): Boolean
    abstract fun isQueueAllowedForAnonymousUsers(): Boolean
}
