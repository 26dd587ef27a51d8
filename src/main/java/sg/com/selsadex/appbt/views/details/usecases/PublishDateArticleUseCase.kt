/*
 * Declares the contract that turns a numeric publish date into display text.
 */
package sg.com.selsadex.appbt.views.details.usecases

interface PublishDateArticleUseCase {
    fun getPublishFormattedDate(date: Long): String
}
