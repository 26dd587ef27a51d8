package sg.com.selsadex.app.views.bnavigation.menu

/**
 * One-off commands for the menu fragment, delivered through the view model's single-use live
 * event.
 */
sealed class CommandForMenuFragment {
    object LaunchLoginActivity : CommandForMenuFragment()
    class DisplayLogoutError(val message: String) : CommandForMenuFragment()
}
