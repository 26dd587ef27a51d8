/*
 * ButtonData implementation needing icons, description and click handler; tint defaults to null,
 * both check flags to false.
 */
package sg.com.selsadex.platform.android.uikit.models

data class ImgButtonData(
    override val iconStates: IconStates,
    override val tintColorStates: ColorStates? = null,
    override val contentDescription: String,
    override val checkable: Boolean = false,
    override val isChecked: Boolean = false,
    override val onClick: () -> Unit
): ButtonData
