/*
 * Maps a text-to-speech rate to a seek bar and back. Bind converts the item's rate into a bar
 * position, and each progress change is converted back into a rate and reported with the row's
 * layoutPosition.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.utils.TextToSpeechUtils
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener

class SpeechSpeedViewHolder(private val view: View, private val listener: OnSettingsClickListener? = null) : BaseViewHolder(view), SeekBar.OnSeekBarChangeListener {

    init {
        view.findViewById<AppCompatSeekBar>(R.id.seekBar).setOnSeekBarChangeListener(this)
    }

    override fun bind(data: SettingItem) {
        view.run {
            // The maximum is set first, because a progress above an older maximum would be
            // clamped.
            findViewById<AppCompatSeekBar>(R.id.seekBar).max = TextToSpeechUtils.getSeekBarMax()
            findViewById<AppCompatSeekBar>(R.id.seekBar).progress = TextToSpeechUtils.textToSpeechRateToSeekBarProgress(data.progress)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // fromUser is ignored, so a position set by bind is reported as well as a drag.
        listener?.progressUpdate(layoutPosition, TextToSpeechUtils.seekBarProgressToTextToSpeechRate(progress))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
