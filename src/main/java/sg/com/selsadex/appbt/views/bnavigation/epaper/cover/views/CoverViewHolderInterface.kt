/*
 * The contract for a cover cell: bind its data, show download progress in bytes, and format its
 * date.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

import sg.com.selsadex.dalvovik.models.CoverData

interface CoverViewHolderInterface {
    fun bind(data: CoverData)
    fun updateProgress(current: Long, total: Long)
    fun parseDate(data: CoverData): String
}
