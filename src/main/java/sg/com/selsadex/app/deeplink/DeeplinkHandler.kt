package sg.com.selsadex.app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import bolts.AppLinks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URL
import java.net.URLDecoder
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.utils.isAllowedDomain
import timber.log.Timber

class DeeplinkHandler(
    private val remoteConfigProvider: RemoteConfigProvider,
) {
    fun getDeepLinkUrl(context: Context, intent: Intent): String? {
        // Returns null only when the intent carries no data; every other path returns a string.
        var deeplinkUrl: String = intent.dataString ?: return null

        Timber.d(">>> Deeplink URL: $deeplinkUrl")

        var isGamificationLink = false
        try {
            val uri = Uri.parse(deeplinkUrl)
            // A parse error leaves the flag false, which sends the link down the App Links branch.
            isGamificationLink = uri.host == remoteConfigProvider.gamificationConfig.host
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        if (isGamificationLink) {
            try {
                val applinkURL = Uri.parse(deeplinkUrl).getQueryParameter("applinkURL")

                applinkURL?.let {
                    val host = Uri.parse(it.replace("zaobao://", "https://")).host
                    if (host != null && host.isAllowedDomain(remoteConfigProvider)) {
                        deeplinkUrl = it
                    } else {
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception("Gamification deeplink not allowed url: $it originalDeeplinkUrl: $deeplinkUrl")
                        )
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            val targetUri = AppLinks.getTargetUrlFromInboundIntent(context, intent)
            if (targetUri != null) {
                if (targetUri.getQueryParameter("u") != null) {
                    val u: String = targetUri.getQueryParameter("u")!!
                    try {
                        val decodedU = URLDecoder.decode(u, "UTF-8")
                        val url = URL(decodedU)
                        if (url.host.isAllowedDomain(remoteConfigProvider)) {
                            deeplinkUrl = url.toString()
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception("Facebook deeplink not allowed url: $decodedU originalDeeplinkUrl: $deeplinkUrl")
                            )
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception("Facebook Deeplink invalid url: $u")
                        )
                    }
                } else {
                    val targetUrl = targetUri.toString()
                    // java.net.URL throws on schemes it has no handler for, so such targets get a
                    // null host and are rejected.
                    val host = try { URL(targetUrl).host } catch (e: Exception) { null }

                    if (host != null && host.isAllowedDomain(remoteConfigProvider)) {
                        deeplinkUrl = targetUrl
                    } else {
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception("Facebook deeplink not allowed url: $targetUrl originalDeeplinkUrl: $deeplinkUrl")
                        )
                    }
                }
            }
        }

        return deeplinkUrl.replace("zaobao://", "https://")
    }
}
