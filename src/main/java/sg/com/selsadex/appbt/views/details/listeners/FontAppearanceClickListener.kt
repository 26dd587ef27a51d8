/*
 * Callbacks for a font control: a float adjustment and a checked toggle.
 */
package sg.com.selsadex.appbt.views.details.listeners

interface FontAppearanceClickListener {
    fun onAdjust(progress: Float)
    fun onClick(isChecked: Boolean)
}
