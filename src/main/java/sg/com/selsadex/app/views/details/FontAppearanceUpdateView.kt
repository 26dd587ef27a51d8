package sg.com.selsadex.app.views.details

import kotlinx.coroutines.flow.StateFlow
import sg.com.selsadex.app.views.details.listeners.ArticleFontSizeButtonClickListener
import sg.com.selsadex.appbt.views.details.ButtonViewStates

interface FontAppearanceUpdateView {

    sealed class State {
        class Checked : State()
        class Unchecked : State()
        class Error : State()
    }

    /**
     * Update button view states
     * @param states - updated button view states
     */
    fun updateFontAppearanceButton(states: ButtonViewStates) { }

    /**
     * Sets article appearance button click listener
     */
    fun setArticleFontSizeButtonClickListener(
        fontSizeIndexFlow: StateFlow<Int>,
        listener: ArticleFontSizeButtonClickListener
    ) { }

    /**
     * subscribe update view
     */
    fun updateFontSizeAdjustment(
        selectedIndex: Int,
        listener: ArticleFontSizeButtonClickListener
    ) { }

    /**
     * Change the state of button (checked | unchecked | error)
     */
    fun changeState(state: State) { }
}
