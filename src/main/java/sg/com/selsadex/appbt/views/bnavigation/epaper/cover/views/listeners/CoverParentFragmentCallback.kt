package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners

/**
 * What a cover fragment tells the cover parent: its bottom sheet's state, for the parent's view to mirror.
 */
interface CoverParentFragmentCallback {
    fun updateBottomSheetState(bottomSheetState: Int)
}
