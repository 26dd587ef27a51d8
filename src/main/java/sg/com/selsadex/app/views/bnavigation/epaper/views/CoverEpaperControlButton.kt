/*
 * Draws a download control for an e-paper cover. Each State passed to changeState sets a
 * background, title, status icon, which progress bar shows, and whether the button is enabled. The
 * layout is inflated in initialize and kept in the lateinit binding, so initialize must run before
 * changeState or updateProgress, or reading the binding throws. updateProgress writes a byte-based
 * percentage into the same progress bar that QUEUE and the fallback branch reset to zero. Only
 * DELETE and the fallback branch leave the button enabled.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import sg.com.selsadex.app.R
import sg.com.selsadex.app.databinding.ButtonCoverDownloadBinding
import sg.com.selsadex.appbt.views.bnavigation.epaper.views.EpaperControlButton

class CoverEpaperControlButton : EpaperControlButton {
    /**
     * Assigned only in initialize; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonCoverDownloadBinding
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(
        context,
        attrs,
        style
    )

    override fun changeState(state: State) {
        when(state) {
            // Waiting state: the bar is shown but reset to 0, so a value from an earlier download
            // does not carry over, and taps are blocked.
            State.QUEUE -> {
                binding.viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_idle)
                binding.txtTitle.text = context.getString(R.string.epaper_queue)
                binding.imgStatus.setImageResource(R.drawable.ic_cover_download)
                binding.progressBar.visibility = View.VISIBLE
                binding.deleteProgressBar.visibility = View.GONE
                binding.progressBar.progress = 0
                isEnabled = false
            }
            // Progress is not reset here, so the bar keeps the last value that updateProgress
            // wrote.
            State.DOWNLOADING -> {
                binding.viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_idle)
                binding.txtTitle.text = context.getString(R.string.epaper_downloading)
                binding.imgStatus.setImageResource(R.drawable.ic_cover_download)
                binding.progressBar.visibility = View.VISIBLE
                binding.deleteProgressBar.visibility = View.GONE
                isEnabled = false
            }
            State.COMPLETE -> {
                binding.viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_done)
                binding.txtTitle.text = context.getString(R.string.epaper_complete)
                binding.imgStatus.setImageResource(R.drawable.ic_cover_done)
                // INVISIBLE rather than GONE keeps the bar's space in the layout, so the other
                // views do not shift between downloading and complete.
                binding.progressBar.visibility = View.INVISIBLE
                binding.deleteProgressBar.visibility = View.GONE
                isEnabled = false
            }

            // Uses the complete title and done icon but keeps the idle background, and the button
            // stays disabled.
            State.UNZIP -> {
                binding.viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_idle)
                binding.txtTitle.text = context.getString(R.string.epaper_complete)
                binding.imgStatus.setImageResource(R.drawable.ic_cover_done)
                binding.progressBar.visibility = View.INVISIBLE
                binding.deleteProgressBar.visibility = View.GONE
                isEnabled = false
            }

            // Hides the normal bar, shows deleteProgressBar instead, and enables the button again.
            State.DELETE -> {
                binding.viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_error)
                binding.txtTitle.text = context.getString(R.string.epaper_delete)
                binding.imgStatus.setImageResource(R.drawable.bg_cover_remove)
                binding.progressBar.visibility = View.INVISIBLE
                binding.deleteProgressBar.visibility = View.VISIBLE
                isEnabled = true
            }
            else -> {
                binding.viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_idle)
                binding.txtTitle.text = context.getString(R.string.epaper_download)
                binding.imgStatus.setImageResource(R.drawable.ic_cover_download)
                binding.progressBar.progress = 0
                binding.progressBar.visibility = View.VISIBLE
                binding.deleteProgressBar.visibility = View.GONE
                isEnabled = true
            }
        }
    }

    override fun initialize(attrs: AttributeSet?) {
        // Passing this as the parent attaches the inflated layout inside the button.
        binding = ButtonCoverDownloadBinding.inflate(LayoutInflater.from(context), this)

    }

    override fun updateProgress(currentByte: Long, totalByte: Long) {
        // The float division avoids integer truncation before scaling, so 512 of 2048 bytes gives
        // 0.25 * 100 = 25. A totalByte of 0 yields Infinity, or NaN for 0/0, which toInt turns
        // into Int.MAX_VALUE or 0.
        val percent = ((currentByte.toFloat() / totalByte) * 100).toInt()
        binding.progressBar.progress = percent
    }
}
