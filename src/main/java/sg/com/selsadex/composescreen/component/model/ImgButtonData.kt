/*
 * Concrete ButtonData that overrides every property and passes each one to the base constructor,
 * with tint defaulting to null.
 */
package sg.com.selsadex.composescreen.component.model

data class ImgButtonData(
    override val iconStates: IconStates,
    override val tintColorStates: ColorStates? = null,
    override val contentDescription: String,
    override val checkable: Boolean = false,
    override val isChecked: Boolean = false,
    override val onClick: () -> Unit
) : ButtonData(iconStates, tintColorStates, contentDescription, checkable, isChecked, onClick)
