package sg.com.selsadex.appbt.views.bnavigation.sectionfeed.usecases

import sg.com.selsadex.platformdata.models.feed.FeedData

class DeduplicateUsecase() {
    // Keeps the last item for each id, in the order the ids first appear
    fun deduplicate(list: List<FeedData>): List<FeedData> {
        // associateBy builds a LinkedHashMap, so ids keep their first-seen order.
        return list.associateBy {
            it.id
        }.values.toList()
    }
}
