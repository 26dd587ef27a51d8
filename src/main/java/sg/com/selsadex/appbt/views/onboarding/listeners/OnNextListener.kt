/*
 * Declares one no-argument callback, onNext, for implementers to supply.
 */
package sg.com.selsadex.appbt.views.onboarding.listeners

interface OnNextListener {
  fun onNext()
}
