/*
 * One click listener class serves several login-form controls, chosen by the action code given at
 * construction. Code 0 starts login and 1 cancels. Code 2 opens the privacy URL, and any other
 * code opens the terms-and-conditions URL.
 */
package app.access.listeners;

import android.view.View;

import com.valtalia.enews.authentication.CCILoginFormDialogFragment;
import com.valtalia.enews.settings.CCISettingsManager;

public final class LoginFormClickListener implements View.OnClickListener {
    public final int action;
    public final CCILoginFormDialogFragment fragment;

    public LoginFormClickListener(CCILoginFormDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.onLoginClicked();
                return;
            case 1:
                this.fragment.onCancelClicked();
                return;
            case 2:
                // The URL is read from the embed kit settings singleton at click time, not at
                // construction, so later settings changes take effect.
                String privacyUrl = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getPrivacyUrl();
                CCILoginFormDialogFragment.openUrl(this.fragment, privacyUrl);
                return;
            // Every code other than 0, 1 and 2 ends up here, so an unexpected code opens the terms
            // page instead of doing nothing.
            default:
                String termsAndConditionsUrl = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getTermsAndConditionsUrl();
                CCILoginFormDialogFragment.openUrl(this.fragment, termsAndConditionsUrl);
                return;
        }
    }
}
