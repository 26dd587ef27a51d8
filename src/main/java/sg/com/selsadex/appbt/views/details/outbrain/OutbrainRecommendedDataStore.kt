/*
 * Holds the latest recommendation list and returns each card's URL, SDK object or disclosure click
 * URL by list position.
 */
package sg.com.selsadex.appbt.views.details.outbrain

import com.outbrain.OBSDK.Entities.OBRecommendation

interface OutbrainRecommendedDataStore {
    fun update(list: List<OutbrainRecommended>)
    fun getUrl(position: Int): String
    fun getRecommended(position: Int): OBRecommendation?
    fun getAdChoiceUrl(position: Int):String
}
