package com.valtalia.enews.authentication;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.lib.enews.R;
import com.google.android.material.snackbar.Snackbar;

import callbacks.IndexedRequestCallback;

import app.access.listeners.LoginDialogHost;
import app.access.listeners.LoginFormClickListener;
import app.access.listeners.LoginEditorActionListener;

/**
 * <p>
 * Dialog showing the login form.
 * </p>
 */

public class CCILoginFormDialogFragment extends CCIPortraitLockedDialogFragment implements LoginDialogHost {

    /**
     * Interface to receive input interaction with the login form
     * usually there is a login clicked callback, forgotpassword callback
     * and cancel clicked for cases when the user decides to go back.
     */
    public interface InputCallback {

        /**
         * To get the username and the pass words provided, the results of this call will be communicated
         * back using the {@link CCIRequestCallback} callback.
         *
         * @param username        the username
         * @param password        the password
         * @param requestCallback the call back used for the request
         */
        void loginClicked(String username, String password, CCIRequestCallback requestCallback);

        /**
         * called when the forgot password button is pushed
         */
        void forgotPasswordClicked();


        /**
         * called when cancel is clicked
         */
        void cancelClicked();
    }


    /**
     * EditTexts holding the username and the password entered by the user
     */
    public EditText userNameField, passwordField;

    public static final String TAG = CCILoginFormDialogFragment.class.getName();

    /**
     * May be null. Every use in this class and in ForgotPasswordClickListener checks it first, so
     * clicks do nothing until a callback is set.
     */
    public InputCallback inputCallback;

    /**
     * Opens a web page
     * @param fragment the parent fragment
     * @param urlString the destination url to open
     */
    public static void openUrl(CCILoginFormDialogFragment fragment, String urlString) {
        // The fragment must be attached, because getActivity() and getView() are dereferenced.
        // Resolving first avoids the ActivityNotFoundException that startActivity throws when no
        // app handles the URL; a snackbar is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlString));
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            fragment.startActivity(intent);
        } else {
            Snackbar.make(fragment.getView(), fragment.getString(R.string.no_browser_to_open_url), Snackbar.LENGTH_SHORT).show();
        }
    }

    /** Call back used to receive notification for the purpose of dismissing this view */
    @Override
    public void dismissView() {
        dismiss();
    }

    /**
     * Notifies the input callback that the form was cancelled
     */
    @Override
    public void notifyOnCancelListeners() {
        if (inputCallback != null) {
            inputCallback.cancelClicked();
        }
    }

    /** Called on activity created, sets the dialog window animation */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Either the dialog or its window can be null, for example when the fragment is not shown
        // as a dialog, so both are checked before the animation is set.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getAttributes().windowAnimations = R.style.DialogAnimation;
            }
        }
    }

    /** Called whenever the cancel is clicked */
    public void onCancelClicked() {
        // The cancel callback runs before dismissal is requested.
        notifyOnCancelListeners();
        dismissView();
    }

    /**
     * Called on creating the fragment, we will be calling {@link #setStyle(int, int)}
     * to style the dialog
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title area; a theme of 0 keeps the default theme for this style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        CCISettingsManager manager = CCISettingsManager.INSTANCE;
        manager.getCCIEmbedKitSettings().getPrivacyUrl();
        manager.getCCIEmbedKitSettings().getTermsAndConditionsUrl();
    }

    /** Called whenever the view is created for the purpose of displaying the form view*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment instance is kept across configuration changes, so inputCallback survives
        // rotation. onDestroyView relies on this flag.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.login_form_dialog, container, false);
        userNameField = (EditText) view.findViewById(R.id.et_user_name);
        passwordField = (EditText) view.findViewById(R.id.et_password);
        // Each button gets its own listener index: login 0, cancel 1, privacy policy 2, terms 3.
        // Indices must stay distinct per button.
        view.findViewById(R.id.btn_login).setOnClickListener(new LoginFormClickListener(this, 0));
        view.findViewById(R.id.btn_forgot_password).setOnClickListener(new ForgotPasswordClickListener(this));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new LoginFormClickListener(this, 1));
        ((EditText) view.findViewById(R.id.et_password)).setOnEditorActionListener(new LoginEditorActionListener(this));
        view.findViewById(R.id.btn_privacy_policy).setOnClickListener(new LoginFormClickListener(this, 2));
        view.findViewById(R.id.btn_terms_service).setOnClickListener(new LoginFormClickListener(this, 3));

        return view;
    }

    /** Called before destruction of the view */
    @Override
    public void onDestroyView() {
        // With a retained instance, the dialog's dismiss message would otherwise fire when the
        // view is destroyed on a configuration change and close the dialog. Clearing it keeps the
        // dialog shown after rotation.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /** Called when the login button is clicked, passes the entered credentials to the input callback */
    public void onLoginClicked() {
        if (inputCallback != null) {
            // Only null text is filtered. Empty username or password strings are still passed to
            // the callback unchanged.
            if (userNameField.getText() != null && passwordField.getText() != null) {
                inputCallback.loginClicked(userNameField.getText().toString(), passwordField.getText().toString(),
                        prepareResultListenerImplementation());
            }
        }
    }

    /** On pause releases the orientation lock on phones */
    @Override
    public void onPause() {
        super.onPause();
        // Only when the isSmart boolean resource is true. This undoes the portrait lock set in
        // onResume.
        if (getResources().getBoolean(R.bool.isSmart)) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }


    /**
     * Locks to portrait while resumed, when isSmart is true, and is paired with the release in
     * onPause. Assumes the fragment is attached.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getResources().getBoolean(R.bool.isSmart)) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Each login attempt gets a new IndexedRequestCallback built with index 2.
     */
    public CCIRequestCallback prepareResultListenerImplementation() {
        return new IndexedRequestCallback(2);
    }

    /**
     * set the input callback which would be communicated back to the input components,
     * for actions done by the user
     * @param inputCallback the callback used to communicated back from the UI component back to the user,
     *                      used for dealing with login/cancel/forgot password actions
     */
    public void setInputCallback(InputCallback inputCallback) {
        this.inputCallback = inputCallback;
    }
}
