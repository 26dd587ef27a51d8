/*
 * Holds the menu screen's state as LiveData and connects it to the login, locale and menu-section
 * use cases. Sections load in init and again through loadSections, with results pushed into the
 * section LiveData by SectionsListObserver. A login click either starts an OAuth logout, shown as
 * a loading state, or emits a one-off command to open login and logs the click. The view model is
 * also the LogoutSettingListener whose callbacks post loading, error and username updates.
 * setupLogin and tearDownLogin add and remove its logout callback on LoginManager and pair up over
 * the view's lifetime.
 */
package sg.com.selsadex.app.views.bnavigation.menu

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.app.domains.friendlyMessage
import sg.com.selsadex.appbt.domains.usecases.GetMenuSectionsUseCase
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView
import sg.com.selsadex.appbt.domains.usecases.SwitchLocaleUseCase
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.views.bnavigation.account.ActionType
import sg.com.selsadex.app.views.bnavigation.account.listeners.LogoutSettingListener
import sg.com.selsadex.app.views.bnavigation.account.login.SettingsPageLogoutCallback
import sg.com.selsadex.app.views.bnavigation.menu.observers.SectionsListObserver
import sg.com.selsadex.loginmodule.LoginManager

open class MenuViewModel(
    val getMenuSectionsUseCase: GetMenuSectionsUseCase,
    val switchLocaleUseCase: SwitchLocaleUseCase,
    private val loginManager: LoginManager,
    private val analyticsManager: MenuAnalyticManager
) : ViewModel(), LogoutSettingListener {

    private val actionTypeLiveData = MutableLiveData<ActionType>()
    private val sectionListLiveData = MutableLiveData<MenuView.SectionListAction>()
    private val localeActionLiveData = MutableLiveData<MenuView.LocaleAction>()
    private val usernameLiveData = MutableLiveData<String>()
    /**
     * A single-use event, so a command such as opening login is handled once rather than replayed
     * to an observer that attaches again.
     */
    private val commandLiveData = SingleLiveEvent<CommandForMenuFragment>()

    private val sectionsListObserver: SectionsListObserver =
        SectionsListObserver(sectionListLiveData)

    /**
     * The same instance is added in setupLogin and removed in tearDownLogin, so the removal
     * matches what was registered.
     */
    private val logoutCallback: SettingsPageLogoutCallback =
        SettingsPageLogoutCallback(this)

    val commandForMenuFragmentLiveData
        get() = commandLiveData

    /**
     * Runs at construction, before any view can observe; a value posted to the section LiveData is
     * kept and handed to observers that attach later.
     */
    init {
        loadSections()
    }

    fun handleLoginClick() {
        if (loginManager.isUserLoggedIn()) {
            // The loading state is posted before the logout request starts; the response goes to a
            // WebLogoutResponseHandler that wraps this view model.
            showLogoutProgressDialog(true)
            val deviceId = Utils.getDeviceId()
            val webLogoutCallback: WebLogoutResponseHandler = WebLogoutResponseHandler(this)
            loginManager.logoutOAuthUser(deviceId, webLogoutCallback)
        } else {
            // The command is emitted before the click event is logged, both only on the logged-out
            // branch.
            commandLiveData.value = CommandForMenuFragment.LaunchLoginActivity
            analyticsManager.sendLoginClickEvent()
        }
    }

    fun loadDefaultLocale() {
        val locale: MenuView.DeviceLocale = switchLocaleUseCase.getLocale()
        localeActionLiveData.setValue(MenuView.LocaleAction.SwitchLocale(locale))
    }

    fun loadSections() {
        getMenuSectionsUseCase(sectionsListObserver)
    }

    fun observeActionType(lifecycle: LifecycleOwner, observer: Observer<ActionType>) {
        actionTypeLiveData.observe(lifecycle, observer)
    }

    fun observeLocaleAction(
        viewLifecycleOwner: LifecycleOwner,
        localeActionObserver: Observer<MenuView.LocaleAction>
    ) {
        localeActionLiveData.observe(viewLifecycleOwner, localeActionObserver)
    }

    fun observeSectionListAction(
        viewLifecycleOwner: LifecycleOwner,
        sectionListActionObserver: Observer<MenuView.SectionListAction>
    ) {
        sectionListLiveData.observe(viewLifecycleOwner, sectionListActionObserver)
    }

    fun observeUserName(
        viewLifecycleOwner: LifecycleOwner,
        usernameObserver: Observer<String>
    ) {
        usernameLiveData.observe(viewLifecycleOwner, usernameObserver)
    }

    internal fun sendScreenView() {
        analyticsManager.sendScreenView()
    }

    fun setupLogin() {
        loginManager.add(logoutCallback)
    }

    /**
     * setValue requires the main thread, so these listener callbacks must be invoked on it.
     */
    override fun showLogoutError(error: Throwable) {
        actionTypeLiveData.setValue(ActionType.LogoutError(error.friendlyMessage()))
    }

    override fun showLogoutProgressDialog(isShow: Boolean) {
        actionTypeLiveData.setValue(ActionType.Loading(isShow))
    }

    fun switchLocale(deviceLocale: MenuView.DeviceLocale) {
        switchLocaleUseCase.setLocale(deviceLocale)
    }

    fun tearDownLogin() {
        loginManager.remove(logoutCallback)
    }

    override fun updateLogin() {
        updateLoginStatus()
    }

    fun updateLoginStatus() {
        // A logged-out state posts an empty string rather than leaving the previous username in
        // place.
        usernameLiveData.value = if (loginManager.isUserLoggedIn()) {
            loginManager.userSession.username
        } else {
            ""
        }
    }
}
