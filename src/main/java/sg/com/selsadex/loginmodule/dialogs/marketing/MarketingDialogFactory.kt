/*
 * Declares one factory method that builds the consent dialog as a DialogFragment.
 */
package sg.com.selsadex.loginmodule.dialogs.marketing

import androidx.fragment.app.DialogFragment

interface MarketingDialogFactory {

    fun makeConsentDialog(): DialogFragment
}
