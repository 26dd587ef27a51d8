/*
 * Speech callbacks: a toggle with article id and an index defaulting to 0, plus speed-rate
 * changes.
 */
package sg.com.selsadex.appbt.views.details.listeners

interface SpeechClickListener {
    fun onClick(isChecked: Boolean, articleId: String, currentIndex: Int = 0)
    fun onSpeedRateChanged(rate: Float)
}
