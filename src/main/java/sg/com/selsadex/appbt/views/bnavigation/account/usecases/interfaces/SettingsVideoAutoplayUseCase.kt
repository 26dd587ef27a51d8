/*
 * Declares the video autoplay toggle plus a change callback that callers register and later
 * unregister.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces

interface SettingsVideoAutoplayUseCase {
    fun registerAutoplayStateChange(onChange: (Boolean) -> Unit)
    fun unregisterAutoplayStateChange()
    fun enableVideoAutoplay(enabled: Boolean)
    fun isVideoAutoplayEnabled(): Boolean
}
