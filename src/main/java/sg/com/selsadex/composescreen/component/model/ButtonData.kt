/*
 * Abstract base bundling a button's icon states, optional tint states, description, check flags
 * and click callback.
 */
package sg.com.selsadex.composescreen.component.model

abstract class ButtonData(
    open val iconStates: IconStates,
    open val tintColorStates: ColorStates?,
    open val contentDescription: String,
    open val checkable: Boolean = false,
    open val isChecked: Boolean = false,
    open val onClick: () -> Unit
)
