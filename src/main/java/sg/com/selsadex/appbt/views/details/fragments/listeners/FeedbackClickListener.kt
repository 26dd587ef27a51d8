/*
 * Callback for a feedback click with no arguments.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

interface FeedbackClickListener {

    fun feedbackClicked()
}
