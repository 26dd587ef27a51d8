/*
 * Formats an article's publish timestamp by delegating to DateUtils.timeAgoWithAMPM, holding no
 * state.
 */
package sg.com.selsadex.appbt.views.details.usecases

import sg.com.selsadex.appbt.utils.DateUtils

object PublishDateArticleUseCaseImpl : PublishDateArticleUseCase {

    override fun getPublishFormattedDate(date: Long): String {
        return DateUtils.timeAgoWithAMPM(date)
    }
}
