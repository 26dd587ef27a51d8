/*
 * Resolves one redirect hop of a link with a HEAD request that does not follow redirects, and uses
 * a usable 3xx Location header as the result. invoke wraps this blocking lookup in a Single. An
 * IOException or IllegalArgumentException is logged, and the Single then succeeds with the input
 * link instead.
 */
package sg.com.selsadex.app.domains.usecases

import io.reactivex.Single
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.network.util.ServerSetting
import timber.log.Timber

class ExpandURLUseCase(
    private val remoteConfigProvider: RemoteConfigProvider
) {

    /**
     * No scheduler is applied here, so the request runs on the subscribing thread. Any other
     * exception reaches the subscriber through onError, such as a ClassCastException when the
     * connection is not HTTP.
     */
    operator fun invoke(url: String): Single<String> {

        return Single.create { emitter ->
            try {
                val finalUrl = resolveFinalUrl(url)
                emitter.onSuccess(finalUrl)
            } catch (e: IOException) {
                Timber.e(e, "URL resolution failed for: $url")
                // Return original URL on failure
                emitter.onSuccess(url)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Invalid URL format: $url")
                // Invalid URL format - return original
                emitter.onSuccess(url)
            }
        }

    }

    companion object {

        /**
         * Only the first response is read, so a chain of redirects yields its next hop, not its
         * end.
         */
        @Throws(IOException::class)
        private fun resolveFinalUrl(url: String): String {
            // The server.url setting points the request at this machine; the link itself stays.
            val connection = URL(ServerSetting.pointAt(url)).openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            // Without this, the 3xx status and its Location header would not be visible here.
            connection.instanceFollowRedirects = false // Handle redirects manually

            // Browser-like headers
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android; Mobile; rv:68.0) Gecko/68.0 Firefox/68.0")
            connection.setRequestProperty("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8")
            connection.setRequestProperty("Accept-Language", "en-US,en;q=0.5")
            connection.setRequestProperty("Accept-Encoding", "gzip, deflate")
            connection.setRequestProperty("Connection", "keep-alive")
            connection.setRequestProperty("Upgrade-Insecure-Requests", "1")

            return try {
                connection.connect()
                val responseCode = connection.responseCode
                val locationHeader = connection.getHeaderField("Location")
                Timber.d(">>> HTTP Response: $responseCode, Location: $locationHeader")
                when {
                    // Handle 301-308 redirect codes
                    responseCode in 301..308 && !locationHeader.isNullOrBlank() -> {
                        Timber.d(">>> Valid redirect detected")
                        when {
                            // Absolute URL - use as-is
                            locationHeader.startsWith("http") -> locationHeader
                            // Relative URL - resolve against original host
                            locationHeader.startsWith("/") -> {
                                val originalUrl = URL(url)
                                "https://${originalUrl.host}$locationHeader"
                            }
                            // Malformed Location - return original
                            else -> url
                        }
                    }
                    // 200 OK means URL is already final (not a redirect)
                    responseCode == HttpURLConnection.HTTP_OK -> {
                        Timber.d(">>> No redirect - URL is already final")
                        url
                    }
                    // Other responses - return original
                    else -> {
                        Timber.w(">>> Response $responseCode - using original URL")
                        url
                    }
                }
            } finally {
                // Runs on every outcome, including a failed connect.
                connection.disconnect()
            }
        }

    }

}
