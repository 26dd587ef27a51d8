/*
 * Ties one feed entry's id to its listing container, defaulting to an empty id and EmptyContainer.
 */
package sg.com.selsadex.composescreen.model

import sg.com.selsadex.composescreen.container.model.EmptyContainer
import sg.com.selsadex.composescreen.container.model.ListingContainer

data class FeedListingData(
    val id: String = "",
    val container: ListingContainer = EmptyContainer,
)
