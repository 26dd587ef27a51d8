/*
 * Plays a YouTube video in a WebView. onCreate enables JavaScript, DOM storage and autoplay
 * without a tap, reads an HTML template from raw resources, and loads it under a built base URL
 * that carries the video id and the incoming URL's query parameters. startActivity passes the URL
 * and id as extras and fades the screen in.
 */
package sg.com.selsadex.app.views.youtube

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import java.io.IOException
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.details.fragments.CustomChromeClient
import timber.log.Timber

class YoutubePlayerActivity : AppCompatActivity() {

    /**
     * Setting the transition after super.finish makes the closing screen fade out, with no entry
     * animation for the screen underneath.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_youtube_player)
        findViewById<WebView>(R.id.webViewPlayer)?.apply {

            // Configure the player WebView
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true

            // Enable auto-play
            settings.mediaPlaybackRequiresUserGesture = false

            webChromeClient = CustomChromeClient(this, this@YoutubePlayerActivity)
            webViewClient = AutoPlayVideoWebViewClient()
        }

        val youtubeUrl = this.intent.getStringExtra("youtube_url") ?: ""
        // If the template can't be read, the error is logged with the requested URL and an empty
        // page is loaded instead.
        var youtubeTemplate = try {
            val inputStream = resources.openRawResource(R.raw.youtube_template)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer)
        } catch (e: IOException) {
            Timber.e(e, "Failed to load video with url: $youtubeUrl")
            ""
        }
        val uri = Uri.parse(youtubeUrl)
        var youtubeId = this.intent.getStringExtra("key_youtube_id")

        if (youtubeId.isNullOrBlank()) {
            youtubeId = uri.path
        }

        var uriBuilder = Uri.Builder()
            .scheme("https")
            .authority("www.youtube.com")
            .appendQueryParameter("youtubeId", youtubeId ?: "")
            .appendQueryParameter("autoplay", "1")
            .appendQueryParameter("fs", "0")

        // Each query name of the incoming URL is appended after these, so ?t=30 yields
        // ...&fs=0&t=30. Only the first value of a repeated name is copied.
        uri.queryParameterNames.forEach {
            uriBuilder = uriBuilder.appendQueryParameter(it, uri.getQueryParameter(it))
        }

        val url = uriBuilder.build().toString()

        findViewById<WebView>(R.id.webViewPlayer)?.loadDataWithBaseURL(url, youtubeTemplate, "text/html; charset=utf-8", "UTF-8", null)
    }

    companion object {

        fun startActivity(context: Context, youtubeUrl: String, youtubeId: String) {
            val intent = Intent(context, YoutubePlayerActivity::class.java).apply {
                putExtra("youtube_url", youtubeUrl)
                putExtra("key_youtube_id", youtubeId)
            }
            context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle())
        }
    }
}
