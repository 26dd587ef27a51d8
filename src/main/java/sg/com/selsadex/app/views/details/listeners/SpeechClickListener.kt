/*
 * Callbacks for toggling speech on an article and changing its rate.
 */
package sg.com.selsadex.app.views.details.listeners

interface SpeechClickListener {
    fun onClick(isChecked: Boolean, articleId: String, currentIndex: Int = 0)
    fun onSpeedRateChanged(rate: Float)
}
