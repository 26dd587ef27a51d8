package sg.com.selsadex.app.views.shortvideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import org.apache.commons.io.a_2
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.databinding.ActivityShortVideoPlayerBinding

/**
 * The short video player screen, opened through [launch] on a selected video and the pinned ids
 * to show first; back and the close button finish it.
 */
class ShortVideoPlayerActivity : BaseActivity() {

    /** Where the player was opened from, as its events report it. */
    val from: String get() = intent.getStringExtra(KEY_FROM) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityShortVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The close button keeps its margin below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonClose, a_2(this, 0))
        binding.buttonClose.setOnClickListener { finish() }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    companion object {
        private const val KEY_SELECTED_ARTICLE_ID = "KEY_SELECTED_ARTICLE_ID"
        private const val KEY_PIN_IDS = "KEY_PIN_IDS"
        private const val KEY_FROM = "KEY_FROM"

        fun launch(context: Context, selectedArticleId: String, pinIds: String, from: String = "") {
            val intent = Intent(context, ShortVideoPlayerActivity::class.java)
            intent.putExtra(KEY_SELECTED_ARTICLE_ID, selectedArticleId)
            intent.putExtra(KEY_PIN_IDS, pinIds)
            intent.putExtra(KEY_FROM, from)
            context.startActivity(intent)
        }
    }
}
