package sg.com.selsadex.appbt.views.bnavigation.menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnLocaleChangedListener
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnMenuClickListener
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnSectionClickListener
import sg.com.selsadex.moduleads.interfaces.CTAAdsClickListener

/**
 * The menu screen's view: the more-sections list, the edition (locale) switch, the login block and
 * the CTA and campaign slots. MenuFragment drives it; the view model's actions reach it through
 * the menu observers as [State]s.
 */
interface MenuView {

    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    fun setOnSectionClickedListener(listener: OnSectionClickListener)

    fun setLocaleCheckedListener(listener: OnLocaleChangedListener)

    fun setClickListener(listener: OnMenuClickListener)

    fun setAdsClickListener(listener: CTAAdsClickListener)

    fun setupCampaign(context: Context, lifecycleOwner: LifecycleOwner)

    fun loadCampaign()

    fun updateCTA()

    fun showLogin(username: String)

    fun dismissLogin()

    fun showLoading()

    fun dismissLoading()

    fun showLogoutError(message: String)

    fun changeState(newState: State)

    fun dispose()

    /** The edition the menu's switch selects; stored by SwitchLocaleUseCase under its name. */
    enum class DeviceLocale { SINGAPORE, INTERNATIONAL }

    sealed class LocaleAction {
        data class SwitchLocale(val deviceLocale: DeviceLocale) : LocaleAction()
    }

    sealed class SectionListAction {
        object ShowLoading : SectionListAction()
        data class LoadSections(val sections: List<SectionItem>) : SectionListAction()
        data class ShowError(val ex: Throwable) : SectionListAction()
    }

    sealed class State {
        data class GetLocaleSuccess(val localeItem: DeviceLocale) : State()
        data class LoadSectionsSuccess(val sectionsData: List<SectionItem>) : State()
        data class Error(val exception: Throwable) : State()
    }
}
