/*
 * Opens links for the app, choosing between a trusted web activity, a custom tab with a share
 * button, and a system browser chooser. openUrl routes a URL by remote-config allow and deny lists
 * and then by its scheme, and can append the publication's client key/value query parameter.
 * launchCustomTab sends the ZB publication through an intercepted custom tab and every other
 * publication to openUrl. When a launch finds no activity to handle it, control falls back to
 * launchUriWithChooser, which shows a toast if no app can open the URI.
 */
package sg.com.selsadex.appbt.utils

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri

import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Locale

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.platformdata.enums.PublicationConfig

class WebViewUtil(
    private val remoteConfigProvider: RemoteConfigProvider, private val realtimeConfigProvider: RealtimeRemoteConfigProvider) : KoinComponent {

    private val defaultScheme = "https"
    /**
     * The URI's scheme is lowercased before it is compared with this list, so HTTP and Https also
     * take the trusted web activity path.
     */
    private val schemes = listOf("http", "https")

    private val customTabInterceptor: CustomTabInterceptor by inject()

    /**
     * Checks run in order. A whitelist entry found anywhere in the URL wins and opens the chooser.
     * Next, a full regex match from the realtime config blocks the launch and only logs it. Last,
     * the scheme decides the path.
     */
    fun openUrl(context: Context, url: String, hasDefaultParams: Boolean) {
        val uri = Uri.parse(url)
        try {
            val whiteListMatched = remoteConfigProvider.getWhiteListForLaunchingChooser().find { whiteList ->
                url.contains(whiteList)
            }

            if(whiteListMatched != null) {
                launchUriWithChooser(context, uri)
                return
            }

            val blackListForUrl = realtimeConfigProvider.getList<String>("black_list_regex_for_checking_not_an_url")
            // matches requires the whole URL to fit a pattern, and a null list lets every URL
            // through.
            if(blackListForUrl?.any { blacklist -> blacklist.toRegex().matches(url) } == true) {
                FirebaseCrashlytics.getInstance().recordException(Exception("It's not a url: $url"))
                return
            } else if (schemes.contains(uri.scheme?.lowercase(Locale.ROOT))) {
                val intent = TwaLauncher(context)
                val uriBuilder = uri.buildUpon()
                if (hasDefaultParams) {
                    uriBuilder.appendQueryParameter(
                        ProductConfig.publicationConfig.customTabClientKey,
                        ProductConfig.publicationConfig.customTabClientValue)
                }
                intent.launch(uriBuilder.build())
            } else if (uri.scheme.isNullOrBlank() == false) {
                launchUriWithChooser(context, uri)
            } else {
                val intent = TwaLauncher(context)
                val uriBuilder = (if (uri.authority == null) Uri.parse("$defaultScheme://$url") else uri)
                    .buildUpon().scheme(defaultScheme)
                if (hasDefaultParams) {
                    uriBuilder.appendQueryParameter(
                        ProductConfig.publicationConfig.customTabClientKey,
                        ProductConfig.publicationConfig.customTabClientValue)
                }
                intent.launch(uriBuilder.build())
            }

        } catch (ex: ActivityNotFoundException) {
            // Reached when no activity handles the launch, so the unmodified URI goes to the
            // chooser.
            launchUriWithChooser(context, uri)
        }
    }

    /**
     * Keeps only the scheme, authority and path, so a URL ending in ?x=1#top comes back without
     * its query and fragment.
     */
    fun getCleanUrl(dirtyUrl: String): String {
        val uri = Uri.parse(dirtyUrl)
        val builder = Uri.Builder()
        builder.scheme(uri.scheme)
            .authority(uri.authority)
            .path(uri.path)
        return builder.build().toString()
    }

    /**
     * Main url launcher function
     *
     * @param context Context of the activity
     * @param url target url string that should be launched
     * @param hasDefaultParams true[add client key/values] or false[will not add client identifer]
     */
    fun launchCustomTab(context: Context, url: String, hasDefaultParams: Boolean = true) {
        if (url.isBlank()) return

        if (ProductConfig.publicationConfig == PublicationConfig.ZB) {
            // The intercepted URL is the one that opens, while the share button carries the
            // stripped form of the original url.
            val interceptedUrl = customTabInterceptor.interceptUrl(context, url)

            val customTabsIntentBuilder = CustomTabsIntent.Builder()
            val shareUrl = getCleanUrl(url)
            val intent = Intent(context.applicationContext, CustomTabShareBroadcastReceiver::class.java)
            intent.putExtra("shareUrl", shareUrl)

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
            // swaps in the latest shareUrl extra. FLAG_IMMUTABLE stops the receiving app from
            // filling in the intent.
            val shareIntent = PendingIntent.getBroadcast(
                context.applicationContext,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            customTabsIntentBuilder
                .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                .setActionButton(
                    BitmapFactory.decodeResource(context.resources, android.R.drawable.ic_menu_share),
                    shareUrl,
                    shareIntent
                )
                .setUrlBarHidingEnabled(true)
                .setShowTitle(true)

            try {
                val customTabsIntent = customTabsIntentBuilder.build()
                // Pins the tab to a single browser package. If that package isn't installed,
                // launchUrl throws and the URL goes through openUrl with default params instead.
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.launchUrl(context, interceptedUrl.toUri())
            } catch (ex: ActivityNotFoundException) {
                openUrl(context, interceptedUrl, true)
            }
        } else {
            openUrl(context, url, hasDefaultParams)
        }
    }

    /** Opens [url] in the custom tab of the ZB publication, with the client's default params. */
    fun launchZbCustomTab(context: Context, url: String) = launchCustomTab(context, url)

    /**
     * Opens a fixed sign-up page in a trusted web activity with no client parameters appended, and
     * uses the chooser if no activity can take it.
     */
    fun launchSignUpTab(context: Context) {
        val uri = "https://www.news-portal.example/?deviceSignup=android".toUri()
        try {
            val launcher = TwaLauncher(context)
            launcher.launch(uri)
        } catch (ex: ActivityNotFoundException) {
            launchUriWithChooser(context, uri)
        }
    }

    fun launchUriWithChooser(context: Context, uri: Uri) {
        val uriIntent = Intent(Intent.ACTION_VIEW, uri)
        val chooserIntent = Intent.createChooser(uriIntent, context.getString(R.string.choose_your_browser))
        try {
            context.startActivity(chooserIntent)
        } catch (ex: ActivityNotFoundException) {
            // No app accepted the chooser intent, so a long toast shows the URL.
            Toast.makeText(context, context.getString(R.string.no_browser_found, uri.toString()), Toast.LENGTH_LONG).show()
        }
    }


}
