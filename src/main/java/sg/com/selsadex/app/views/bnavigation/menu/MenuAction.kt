package sg.com.selsadex.app.views.bnavigation.menu

/**
 * Two fixed menu actions, each a singleton object, so they compare by identity.
 */
sealed class MenuAction {
    object Default : MenuAction()
    object ReloadMenu : MenuAction()
}
