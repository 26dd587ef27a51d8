/*
 * Sends a ShareGiftLink event carrying the given URL over the view model's event channel.
 */
package sg.com.selsadex.app.views.details

import sg.com.selsadex.app.views.details.compose.ArticleDetailsEvent

internal suspend fun ArticleDetailsViewModel2.sendShareGiftLink(url: String) {
    eventChannel.send(ArticleDetailsEvent.ShareGiftLink(url))
}
