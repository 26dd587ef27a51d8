/*
 * Shows a card's bullet points in a RecyclerView or falls back to the plain description. The phone
 * and tablet entry points build the same bullet strings and differ only in which adapter they hand
 * to the shared binding step.
 */
package sg.com.selsadex.android.card.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.views.adapters.BulletCaptionAdapter
import sg.com.selsadex.android.card.views.adapters.BulletCaptionAdapterTablet
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

object BulletPointProvider {

    /**
     * Prefixes each entry with a bullet and a space, for example ["Fast", "Cheap"] becomes ["•
     * Fast", "• Cheap"]. An empty list stays empty.
     */
    private fun buildBulletPoints(data: CardData): ArrayList<String> {
        val bulletPoints: ArrayList<String> = ArrayList()
        if (data.bulletPoints.isNotEmpty()) {
            data.bulletPoints.forEach { bulletPoint ->
                bulletPoints.add(String.format("\u2022 %s", bulletPoint))
            }
        }
        return bulletPoints
    }

    /**
     * Only one of the list and the description is visible. A non-empty list shows the RecyclerView
     * and hides the description, and an empty list does the reverse.
     */
    private fun bindBulletPoints(
        recyclerViewBulletPoints: RecyclerView?,
        textViewDescription: GambitTextView,
        adapter: RecyclerView.Adapter<*>,
        bulletPoints: ArrayList<String>
    ) {
        // If there is no RecyclerView, nothing changes, and the description keeps whatever
        // visibility it already had.
        recyclerViewBulletPoints?.let {
            if (bulletPoints.isNotEmpty()) {
                it.adapter = adapter
                adapter.notifyDataSetChanged()
                it.visibility = View.VISIBLE
                textViewDescription.visibility = View.GONE
            } else {
                it.visibility = View.GONE
                textViewDescription.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The same list instance goes to the adapter and to the emptiness check.
     */
    fun provideBulletPoints(
        data: CardData,
        recyclerViewBulletPoints: RecyclerView?,
        textViewDescription: GambitTextView
    ) {
        val bulletPoints = buildBulletPoints(data)
        bindBulletPoints(
            recyclerViewBulletPoints,
            textViewDescription,
            BulletCaptionAdapter(bulletPoints),
            bulletPoints
        )
    }

    /**
     * Same as the phone path but with the tablet adapter.
     */
    fun provideBulletPointsTablet(
        data: CardData,
        recyclerViewBulletPoints: RecyclerView?,
        textViewDescription: GambitTextView
    ) {
        val bulletPoints = buildBulletPoints(data)
        bindBulletPoints(
            recyclerViewBulletPoints,
            textViewDescription,
            BulletCaptionAdapterTablet(bulletPoints),
            bulletPoints
        )
    }
}
