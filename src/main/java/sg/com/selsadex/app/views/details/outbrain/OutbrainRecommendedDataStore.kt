/*
 * Contract for a store of recommendation rows that resolves a list position to its URL, its source
 * recommendation or its ad-choice URL.
 */
package sg.com.selsadex.app.views.details.outbrain

import com.outbrain.OBSDK.Entities.OBRecommendation

interface OutbrainRecommendedDataStore {
    fun update(list : List<OutbrainRecommended>)
    fun getUrl(position : Int) : String
    fun getRecommended(position: Int) : OBRecommendation?
    fun getAdChoiceUrl(position : Int) : String
}
