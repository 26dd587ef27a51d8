package sg.com.selsadex.appbt.views.details

/**
 * Bookmark state maps to CHECKED, ENABLED or DISABLED in the details view.
 */
enum class ButtonViewStates {

    /**
     * Button clickable
     */
    ENABLED,

    /**
     * Button Unclickable
     */
    DISABLED,

    /**
     * Button Checked or Unchecked
     * State Value
     * Unchecked -> Enabled
     * Checked -> Enabled
     */
    CHECKED
}
