/*
 * Single callback fired when the user asks to send feedback.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

interface FeedbackClickListener {
    fun feedbackClicked()
}
