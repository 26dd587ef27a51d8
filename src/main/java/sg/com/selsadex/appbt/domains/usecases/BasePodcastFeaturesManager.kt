/*
 * Declares whether anonymous users may queue and download podcasts, with subclasses supplying both
 * answers.
 */
package sg.com.selsadex.appbt.domains.usecases

abstract class BasePodcastFeaturesManager(
    isUserAnonymousUseCase: IsUserAnonymousUseCase
) {

    abstract fun isQueueAllowedForAnonymousUsers(): Boolean

    abstract fun isDownloadAllowedForAnonymousUsers(): Boolean
}
