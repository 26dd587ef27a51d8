/*
 * Returns the feed data, adding a remote widget card when remote config marks the home widget
 * visible. When visible, it first clears the line break on the first card of a leading section
 * title, then inserts a full-width widget card holding the configured URL. When not visible, it
 * returns the stored data unchanged.
 */
package sg.com.selsadex.app.views.bnavigation.home

import sg.com.selsadex.appbt.domains.enums.CardColumnSpan
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.views.feed.models.FeedDataStoreImpl
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedData

class InsertHomeRemoteWidgetUseCase(
    private val remoteConfigProviderImpl: RemoteConfigProvider,
    private val feedDataStore: FeedDataStoreImpl
) {

    operator fun invoke(): List<FeedData> {
        val remoteConfig = remoteConfigProviderImpl
        if (remoteConfig.homeWidgetVisible) {
            //Hide the topLineBreak and add the widget card
            val data = feedDataStore.getData()
            // The first item's list data is assumed to hold CardData; the guards skip an empty
            // feed or an empty first section.
            if (data.isNotEmpty() && data[0].type == CardType.SECTION_TITLE && data[0].listData.isNotEmpty())
                (data[0].listData[0] as CardData).styleData.localHasLineBreak =
                    false
            // The widget card has a fixed id and type and holds a single CardData spanning the
            // full width.
            val widgetCard = FeedData(
                id = "REMOTE_CONFIG_WIDGET",
                type = CardType.REMOTE_CONFIG_WIDGET, listData = listOf(
                    CardData(
                        remoteWidgetUrl = remoteConfig.homeWidgetURL,
                        columnSpan = CardColumnSpan.FULL_WIDTH.toInt()
                    )
                )
            )
            feedDataStore.insertRemoteWidgetCard(widgetCard)
        }
        // Reads the store again so the result includes any inserted widget card.
        return feedDataStore.getData()
    }
}
