package sg.com.selsadex.appbt.views.onboarding.listeners

/**
 * Each click on the onboarding view maps to exactly one method.
 */
interface OnViewListener {
  fun tncClicked()
  fun privacyClicked()
  /*Triggered when clicked either on in App billing button or eshop button*/
  fun subscribeClicked()
  fun loginClicked()
  fun continueClicked()
  fun notificationClicked(enable: Boolean)
}
