/*
 * One-method contract for starting a login flow from a fragment.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies

import androidx.fragment.app.Fragment

interface LoginStrategy {
    fun execute(fragment: Fragment)
}
