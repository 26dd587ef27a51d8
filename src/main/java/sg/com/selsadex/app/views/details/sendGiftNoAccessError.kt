/*
 * Sends a ShowError event holding a new GiftNoAccessException; send may suspend until the channel
 * accepts it.
 */
package sg.com.selsadex.app.views.details

import sg.com.selsadex.app.base.error.GiftNoAccessException
import sg.com.selsadex.app.views.details.compose.ArticleDetailsEvent

internal suspend fun ArticleDetailsViewModel2.sendGiftNoAccessError() {
    eventChannel.send(ArticleDetailsEvent.ShowError(GiftNoAccessException()))
}
