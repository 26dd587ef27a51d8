/*
 * Draws the main e-paper download control, mapping each State given to changeState onto the
 * binding's background, title, status icon, progress bar and enabled flag. The binding is created
 * in initialize and must exist before changeState or updateProgress is called. The class is open
 * so a subclass can supply a different COMPLETE background by overriding
 * getBgCoverMainReadyBtnResource. updateProgress fills the progress bar with the whole-number
 * percentage of bytes received.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import sg.com.selsadex.app.R
import sg.com.selsadex.app.databinding.ButtonCoverMainDownloadBinding
import sg.com.selsadex.appbt.views.bnavigation.epaper.views.EpaperControlButton

open class MainEpaperControlButton : EpaperControlButton {
    lateinit var binding: ButtonCoverMainDownloadBinding
    /**
     * Default background for the ready state; it is the same drawable the idle states use
     * directly.
     */
    private val bgCoverMainBtnRes = R.drawable.bg_cover_main_btn

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(
        context,
        attrs,
        style
    )

    override fun changeState(state: State) {
        when(state) {
            State.QUEUE -> {
                binding.viewBackground.setBackgroundResource(R.drawable.bg_cover_main_btn)
                binding.txtTitle.text = context.getString(R.string.epaper_queue)
                binding.imgStatus.setImageResource(R.drawable.ic_cover_main_download)
                binding.progressBar.visibility = View.VISIBLE
                isEnabled = false
            }
            // UNZIP looks the same as DOWNLOADING here, and neither resets progress, so the bar
            // keeps the last updateProgress value.
            State.DOWNLOADING, State.UNZIP -> {
                binding.viewBackground.setBackgroundResource(R.drawable.bg_cover_main_btn)
                binding.txtTitle.text = context.getString(R.string.epaper_downloading)
                binding.imgStatus.setImageResource(R.drawable.ic_cover_main_download)
                binding.progressBar.visibility = View.VISIBLE
                isEnabled = false
            }
            // Unlike the cover variant, this complete state stays enabled, and the bar stays
            // visible but is reset to 0.
            State.COMPLETE -> {
                binding.viewBackground.setBackgroundResource(getBgCoverMainReadyBtnResource())
                binding.txtTitle.text = context.getString(R.string.epaper_cover_complete)
                binding.imgStatus.setImageResource(R.drawable.ic_cover_main_done)
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = 0
                isEnabled = true
            }
            // Only the background and title change; the icon and progress bar keep whatever the
            // previous state set.
            State.DELETE -> {
                binding.viewBackground.setBackgroundResource(R.drawable.bg_cover_btn_error)
                binding.txtTitle.text = context.getString(R.string.epaper_delete)
                isEnabled = true
            }
            else -> {
                binding.viewBackground.setBackgroundResource(R.drawable.bg_cover_main_btn)
                binding.txtTitle.text = context.getString(R.string.epaper_download)
                binding.imgStatus.setImageResource(R.drawable.ic_cover_main_download)
                binding.progressBar.progress = 0
                binding.progressBar.visibility = View.VISIBLE
                isEnabled = true
            }
        }
    }

    /**
     * Override point for subclasses; by default it returns the same background as the idle states.
     */
    open fun getBgCoverMainReadyBtnResource(): Int {
        return bgCoverMainBtnRes
    }

    override fun initialize(attrs: AttributeSet?) {
        binding = ButtonCoverMainDownloadBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The percentage is truncated toward zero, so 999 of 1000 bytes gives 99.9, shown as 99.
     */
    override fun updateProgress(currentByte: Long, totalByte: Long) {
        val percent = ((currentByte.toFloat() / totalByte) * 100).toInt()
        binding.progressBar.progress = percent
    }

}
