package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners

import sg.com.selsadex.dalvovik.models.CoverData

/**
 * Taps on a cover (its image, its download or delete button), the error dialog's OK button, and
 * the error dialog being shown or dismissed.
 */
interface OnCoverClickListener {
    fun imageClicked(data: CoverData)
    fun downloadClicked(data: CoverData)
    fun deleteClicked(data: CoverData)
    fun onClick(unit: Unit)
    fun onDialogShow()
    fun onDialogDismiss()
}
