/*
 * Button contract: click action, check flags, per-state icons, optional per-state tints.
 */
package sg.com.selsadex.platform.android.uikit.models

interface ButtonData {
    val checkable: Boolean
    val isChecked: Boolean
    val onClick: () -> Unit
    val iconStates: IconStates
    val tintColorStates: ColorStates?
    val contentDescription: String
}
