/*
 * Holds the most recent recommendation list and answers lookups by position for the link, the
 * disclosure link and the SDK recommendation object.
 */
package sg.com.selsadex.app.views.details.outbrain

import com.outbrain.OBSDK.Entities.OBRecommendation

class OutbrainRecommendedDataStoreImpl : OutbrainRecommendedDataStore {
  /**
   * update replaces this list as a whole, and a position outside the current list throws from any
   * getter.
   */
  private var recommendations: List<OutbrainRecommended> = emptyList()

  override fun update(list: List<OutbrainRecommended>) {
    recommendations = list
  }

  override fun getUrl(position: Int): String {
    return recommendations[position].url
  }

  override fun getAdChoiceUrl(position: Int): String {
    return recommendations[position].disClosureClickUrl
  }

  override fun getRecommended(position: Int): OBRecommendation? {
    return recommendations[position].outBrainRecommended
  }
}
