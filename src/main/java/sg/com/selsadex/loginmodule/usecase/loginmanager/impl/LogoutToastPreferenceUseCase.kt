/*
 * Stores a one-shot logout-toast flag in the encryptedSharedPref storage provider: setLogoutToast
 * writes the flag, and showLogoutToast reads it and then clears it.
 */
package sg.com.selsadex.loginmodule.usecase.loginmanager.impl

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class LogoutToastPreferenceUseCase: KoinComponent {

    companion object {
        private const val SHOW_LOGOUT_TOAST = "show_logout_toast"
    }

    private val storageProvider: StorageProvider by inject(qualifier = named("encryptedSharedPref"))

    fun setLogoutToast(show: Boolean) {
        storageProvider.setBoolean(SHOW_LOGOUT_TOAST, show)
    }

    fun showLogoutToast(): Boolean {
        // if show logout toast, application should reset the flag to false
        // logout toast is only triggered once.
        val showLogoutToast = storageProvider.getBoolean(SHOW_LOGOUT_TOAST, false)
        // If true was stored, the first call returns true and writes false, so the next call
        // returns false until setLogoutToast(true) runs again.
        if (showLogoutToast) setLogoutToast(show = false)
        return showLogoutToast
    }
}
