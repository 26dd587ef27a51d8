/*
 * One-method contract for starting a subscription flow from a BaseFragment.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.strategies

import sg.com.selsadex.app.base.BaseFragment

interface SubscribeStrategy {
    fun execute(fragment: BaseFragment)
}
