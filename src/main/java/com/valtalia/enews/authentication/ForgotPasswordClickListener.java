/*
 * A click handler for the forgot-password button of the login dialog, which forwards the click to
 * the dialog's input callback.
 */
package com.valtalia.enews.authentication;

import android.view.View;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final CCILoginFormDialogFragment fragment;

    public ForgotPasswordClickListener(CCILoginFormDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.inputCallback != null) {
            // The click is ignored when no callback is set or when the fragment has no activity,
            // as happens when it is detached.
            if (fragment.getActivity() != null && fragment.getActivity().getSupportFragmentManager() != null) {
                fragment.inputCallback.forgotPasswordClicked();
            }
        }
    }
}
