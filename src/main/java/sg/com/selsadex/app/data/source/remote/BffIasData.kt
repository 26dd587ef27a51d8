/*
 * Serializable holder whose sentiment falls back to a default BffArticleSentiment when the key is
 * absent.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class BffIasData(
    val sentiment: BffArticleSentiment = BffArticleSentiment(),
)
