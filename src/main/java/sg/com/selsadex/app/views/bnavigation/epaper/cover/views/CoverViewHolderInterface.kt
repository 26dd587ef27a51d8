/*
 * Contract for a cover item holder: bind a cover, show current-of-total progress, format its date.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import sg.com.selsadex.dalvovik.models.CoverData

interface CoverViewHolderInterface {
    fun bind(data: CoverData)

    fun updateProgress(current: Long, total: Long)

    fun parseDate(data: CoverData): String
}
