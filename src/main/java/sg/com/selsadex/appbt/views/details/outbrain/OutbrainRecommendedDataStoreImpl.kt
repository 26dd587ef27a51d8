/*
 * Keeps the latest recommendation list in memory, and each getter reads from it by position.
 */
package sg.com.selsadex.appbt.views.details.outbrain

import com.outbrain.OBSDK.Entities.OBRecommendation

class OutbrainRecommendedDataStoreImpl : OutbrainRecommendedDataStore {

    private var items: List<OutbrainRecommended> = emptyList()

    /**
     * Replaces the whole list, so earlier positions now point to the new items.
     */
    override fun update(list: List<OutbrainRecommended>) {
        this.items = list
    }

    /**
     * The position must be within the current list, or the lookup throws
     * IndexOutOfBoundsException.
     */
    override fun getUrl(position: Int): String = items[position].url

    override fun getRecommended(position: Int): OBRecommendation? =
            items[position].outBrainRecommended

    override fun getAdChoiceUrl(position: Int): String = items[position].disClosureClickUrl
}
