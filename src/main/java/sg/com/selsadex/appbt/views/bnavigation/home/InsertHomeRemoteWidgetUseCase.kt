/*
 * When remote config turns the home widget on, it adds a full-width REMOTE_CONFIG_WIDGET card,
 * built from the remote widget URL, to the feed store. In both cases it returns the store's
 * current data. The class is called like a function through invoke.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.views.feed.models.FeedDataStoreImpl
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData

class InsertHomeRemoteWidgetUseCase(
    private val remoteConfigProviderImpl: RemoteConfigProvider,
    private val feedDataStore: FeedDataStoreImpl
) {

    operator fun invoke(): List<FeedData> {
        if (remoteConfigProviderImpl.getHomeWidgetVisible()) {
            val feedDataList = feedDataStore.data
            // Both list levels are checked before index 0 is read. The line break is cleared only
            // on the first card of a leading SECTION_TITLE block, just before the widget card is
            // inserted.
            if (feedDataList.isNotEmpty() && feedDataList[0].type == CardType.SECTION_TITLE && feedDataList[0].listData.isNotEmpty()) {
                feedDataList[0].listData[0].apply {
                    styleData.localHasLineBreak = false
                }
            }
            // The widget card spans full width, and url (what the web view card renders) holds the widget URL.
            val cardData = CardData(
                url = remoteConfigProviderImpl.getHomeWidgetURL(),
                columnSpan = CardColumnSpan.FULL_WIDTH.toInt(),
            )
            val feedData = FeedData(
                cardType = CardType.REMOTE_CONFIG_WIDGET,
                listData = listOf(cardData)
            )
            // The widget card's position in the feed is decided by insertRemoteWidgetCard.
            feedDataStore.insertRemoteWidgetCard(feedData)
        }
        // Read after any insertion, so when the widget is enabled the returned list already
        // contains its card.
        return feedDataStore.data
    }
}
