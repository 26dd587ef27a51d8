/*
 * Closed set of onboarding screen actions that OnBoardingLoginViewModel.onEvent maps to listener
 * callbacks.
 */
package sg.com.selsadex.appbt.views.login

sealed class OnBoardingUIEvent {
    object SubScribe: OnBoardingUIEvent()
    object LoginOrRegister: OnBoardingUIEvent()
    object Policy: OnBoardingUIEvent()
    object Tnc: OnBoardingUIEvent()
    object Continue: OnBoardingUIEvent()
}
