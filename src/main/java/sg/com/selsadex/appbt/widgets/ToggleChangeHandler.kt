package sg.com.selsadex.appbt.widgets

class ToggleChangeHandler : (Boolean) -> Unit {
    override fun invoke(isEnable: Boolean) {
        // Default handler ignores the toggle state
    }

    /**
     * One shared instance; the handler holds no state.
     */
    companion object {
        val toggleChangeHandler = ToggleChangeHandler()
    }
}
