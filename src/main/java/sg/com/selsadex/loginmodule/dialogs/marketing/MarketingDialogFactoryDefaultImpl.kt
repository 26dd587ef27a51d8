/*
 * Default factory: each call returns a new MarketingDialogFragment.
 */
package sg.com.selsadex.loginmodule.dialogs.marketing

class MarketingDialogFactoryDefaultImpl : MarketingDialogFactory {

    override fun makeConsentDialog() = MarketingDialogFragment()
}
