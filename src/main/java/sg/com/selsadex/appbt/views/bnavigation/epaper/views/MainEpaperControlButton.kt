/*
 * Shows the main cover's download control for each EpaperControlButton.State, using the
 * button_cover_main_download layout that initialize inflates during base construction. Callers
 * switch states with changeState and, while downloading, report bytes through updateProgress.
 * Unlike the cover variant it has a single progress bar and stays enabled when COMPLETE. It also
 * exposes the ready background as an open property so a subclass can replace it.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.views

import android.content.Context
import android.util.AttributeSet
import kotlinx.android.synthetic.main.button_cover_main_download.view.*
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.epaper.views.EpaperControlButton.State.*

open class MainEpaperControlButton : EpaperControlButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initialize(attrs: AttributeSet?) {
        inflate(context, R.layout.button_cover_main_download, this)
    }

    // Uses the same percentage as the cover button, so 300 of 1200 bytes gives 25. A zero total
    // yields 0 for zero bytes and Int.MAX_VALUE otherwise.
    override fun updateProgress(currentByte: Long, totalByte: Long) {
        progressBar.progress = (currentByte.toFloat() / totalByte * 100).toInt()
    }

    // Open so a subclass can supply another drawable for COMPLETE. It is read only in changeState,
    // which the constructors here never call, so an override's value is already set by then.
    open val bgCoverMainReadyBtnResource: Int = R.drawable.bg_cover_main_btn

    override fun changeState(state: State) {
        when (state) {
            QUEUE -> {
                viewBackground.setBackgroundResource(R.drawable.bg_cover_main_btn)
                txtTitle.text = context.getString(R.string.epaper_queue)
                imgStatus.setImageResource(R.drawable.ic_cover_main_download)
                progressBar.visibility = VISIBLE
                isEnabled = false
            }
            DOWNLOADING -> {
                viewBackground.setBackgroundResource(R.drawable.bg_cover_main_btn)
                txtTitle.text = context.getString(R.string.epaper_downloading)
                imgStatus.setImageResource(R.drawable.ic_cover_main_download)
                progressBar.visibility = VISIBLE
                isEnabled = false
            }
            // UNZIP looks the same as DOWNLOADING and keeps the downloading title.
            UNZIP -> {
                viewBackground.setBackgroundResource(R.drawable.bg_cover_main_btn)
                txtTitle.text = context.getString(R.string.epaper_downloading)
                imgStatus.setImageResource(R.drawable.ic_cover_main_download)
                progressBar.visibility = VISIBLE
                isEnabled = false
            }
            COMPLETE -> {
                viewBackground.setBackgroundResource(bgCoverMainReadyBtnResource)
                txtTitle.text = context.getString(R.string.epaper_cover_complete)
                imgStatus.setImageResource(R.drawable.ic_cover_main_done)
                progressBar.visibility = VISIBLE
                // Clears the value left by the download while keeping the bar visible.
                progressBar.progress = 0
                isEnabled = true
            }
            // Changes only the background, title and enabled state, so the icon and progress bar
            // keep whatever the previous state set.
            DELETE -> {
                viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_error)
                txtTitle.text = context.getString(R.string.epaper_delete)
                isEnabled = true
            }
            else -> {
                // Reached only by IDLE.
                viewBackground.setBackgroundResource(R.drawable.bg_cover_main_btn)
                txtTitle.text = context.getString(R.string.epaper_download)
                imgStatus.setImageResource(R.drawable.ic_cover_main_download)
                progressBar.progress = 0
                progressBar.visibility = VISIBLE
                isEnabled = true
            }
        }
    }
}
