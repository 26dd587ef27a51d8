/*
 * Shows a cover's download control for each EpaperControlButton.State, using the
 * button_cover_download layout that it inflates into itself. The base constructor calls
 * initialize, so the child views exist before any call to updateProgress or changeState. Callers
 * then switch states and, while downloading, pass byte counts. Each state sets the background,
 * title, icon, the visibility of both progress bars and whether the button can be clicked.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.views

import android.content.Context
import android.util.AttributeSet
import kotlinx.android.synthetic.main.button_cover_download.view.*
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.epaper.views.EpaperControlButton.State.*

class CoverEpaperControlButton : EpaperControlButton {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Runs from the base constructor, before this class's own property initializers, so it must
    // not read fields declared here. Inflating into this view lets the synthetic ids below
    // resolve.
    override fun initialize(attrs: AttributeSet?) {
        inflate(context, R.layout.button_cover_download, this)
    }

    override fun updateProgress(currentByte: Long, totalByte: Long) {
        // Float division gives a percentage: for example 512 of 2048 bytes is 0.25 × 100 = 25.
        // With totalByte 0, zero bytes gives NaN, which toInt makes 0, and any other count gives
        // Infinity, which toInt makes Int.MAX_VALUE.
        progressBar.progress = (currentByte.toFloat() / totalByte * 100).toInt()
    }

    override fun changeState(state: State) {
        when (state) {
            QUEUE -> {
                viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_idle)
                txtTitle.text = context.getString(R.string.epaper_queue)
                imgStatus.setImageResource(R.drawable.ic_cover_download)
                progressBar.visibility = VISIBLE
                deleteProgressBar.visibility = GONE
                // Only QUEUE and the idle branch reset the bar, while DOWNLOADING keeps the value
                // set by updateProgress.
                progressBar.progress = 0
                isEnabled = false
            }
            DOWNLOADING -> {
                viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_idle)
                txtTitle.text = context.getString(R.string.epaper_downloading)
                imgStatus.setImageResource(R.drawable.ic_cover_download)
                progressBar.visibility = VISIBLE
                deleteProgressBar.visibility = GONE
                isEnabled = false
            }
            State.COMPLETE -> {
                viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_done)
                txtTitle.text = context.getString(R.string.epaper_complete)
                imgStatus.setImageResource(R.drawable.ic_cover_done)
                progressBar.visibility = INVISIBLE
                deleteProgressBar.visibility = GONE
                isEnabled = false
            }
            // Uses the complete title and icon but the idle background, and stays disabled.
            UNZIP -> {
                viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_idle)
                txtTitle.text = context.getString(R.string.epaper_complete)
                imgStatus.setImageResource(R.drawable.ic_cover_done)
                progressBar.visibility = INVISIBLE
                deleteProgressBar.visibility = GONE
                isEnabled = false
            }
            // Enabled like idle, but the download bar is hidden and the deletion bar is shown.
            DELETE -> {
                viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_error)
                txtTitle.text = context.getString(R.string.epaper_delete)
                imgStatus.setImageResource(R.drawable.bg_cover_remove)
                progressBar.visibility = INVISIBLE
                deleteProgressBar.visibility = VISIBLE
                isEnabled = true
            }
            else -> {
                // Reached only by IDLE, the one State value without its own branch.
                viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_idle)
                txtTitle.text = context.getString(R.string.epaper_download)
                imgStatus.setImageResource(R.drawable.ic_cover_download)
                progressBar.progress = 0
                progressBar.visibility = VISIBLE
                deleteProgressBar.visibility = GONE
                isEnabled = true
            }
        }
    }
}
