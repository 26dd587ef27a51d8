/*
 * Single callback that receives whether the mini player is visible.
 */
package sg.com.selsadex.appbt.views.details.listeners

interface PlayerVisibilityListener {
    fun setVisibilityForSTLogoBottomSpace(isMiniPlayerVisible: Boolean)
}
