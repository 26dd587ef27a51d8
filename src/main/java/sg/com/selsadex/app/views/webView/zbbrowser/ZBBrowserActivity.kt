/*
 * Hosts a browser fragment in a single container. launch packs the URL and UI options into Intent
 * extras, onCreate reads them back, and startFragment copies them under the same keys into the
 * fragment's arguments, so the string keys must match in all three places and in the fragment.
 * Without a URL extra no fragment is added. On phones the screen is held in portrait.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.add
import androidx.fragment.app.commit
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.utils.Utils

class ZBBrowserActivity : AppCompatActivity() {

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zbbrowser)

        // An absent or empty source extra falls back to the DEFAULT source's string; the !! is
        // reached only when the extra is non-empty.
        val source = if (intent.getStringExtra("source").isNullOrEmpty()) {
            ZBBrowserSource.getStringFromSource(ZBBrowserSource.DEFAULT)
        } else intent.getStringExtra("source")!!

        // Missing boolean extras default to showing the title and hiding the close, refresh and
        // share buttons.
        intent.getStringExtra("views.webview.url")?.let {
            startFragment(
                savedInstanceState = savedInstanceState,
                url = it,
                setTitleVisibility = intent.getBooleanExtra("setTitleVisibility", true),
                source = source,
                showCloseBtn = intent.getBooleanExtra("showCloseButton", false),
                showRefreshBtn = intent.getBooleanExtra("showRefreshButton", false),
                showShareBtn = intent.getBooleanExtra("showShareButton", false),
                clickReferFrom = intent.getStringExtra(ZBBrowserFragment.KEY_CLICK_REFER_FROM).orEmpty(),
            )
        }
        // Only non-tablets are locked to portrait, which is why the orientation lint warning is
        // suppressed on onCreate.
        if (!Utils.isTablet()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun startFragment(
        savedInstanceState: Bundle?,
        url: String,
        setTitleVisibility: Boolean,
        source: String,
        showCloseBtn: Boolean,
        showRefreshBtn: Boolean,
        showShareBtn: Boolean,
        clickReferFrom: String = "",
    ) {
        val bundle = bundleOf(
            "views.webview.url" to url,
            "setTitleVisibility" to setTitleVisibility,
            "source" to source,
            "showCloseButton" to showCloseBtn,
            "showRefreshButton" to showRefreshBtn,
            "showShareButton" to showShareBtn,
            ZBBrowserFragment.KEY_CLICK_REFER_FROM to clickReferFrom,
        )

        // After a configuration change or process restore, the fragment manager recreates the
        // previously added fragment itself, so adding it again here would stack a second browser
        // in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                // Add the browser fragment to the container
                add<ZBBrowserFragment>(R.id.fragment_container_view, args = bundle)
            }
        }
    }

    companion object {

        /**
         * Source is stored in its string form; onCreate reads it back as a string.
         */
        fun launch(context: Context, url: String, configUI: ZBBrowserUIConfig, clickRefFrom: String = "") {
            val intent = Intent(context, ZBBrowserActivity::class.java)
            intent.putExtra("views.webview.url", url)
            intent.putExtra("setTitleVisibility", configUI.setTitleVisibility)
            intent.putExtra("source", configUI.source.toString())
            intent.putExtra("showCloseButton", configUI.showCloseBtn)
            intent.putExtra("showRefreshButton", configUI.showRefreshBtn)
            intent.putExtra("showShareButton", configUI.showShareBtn)
            intent.putExtra(ZBBrowserFragment.KEY_CLICK_REFER_FROM, clickRefFrom)
            context.startActivity(intent)
        }
    }
}
