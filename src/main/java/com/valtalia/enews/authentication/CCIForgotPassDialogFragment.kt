/*
 * Shows a titleless dialog where the user types an email address for password recovery. The send
 * button passes the typed text to the registered EmailInputListener, while cancel notifies that
 * listener and then dismisses the dialog. A listener must be set through setEmailInputListener
 * before any click can reach it.
 */
package com.valtalia.enews.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import com.valtalia.lib.enews.R
import com.newrelic.agent.android.instrumentation.Trace

import app.access.listeners.LoginDialogHost

/**
 * This fragment takes the response for showing a dialog so that users can enter email address for
 * sending password recovery mail.
 */
class CCIForgotPassDialogFragment : CCIPortraitLockedDialogFragment(), LoginDialogHost {
    /**
     * Stays null until setEmailInputListener is called; while null, clicks notify nobody, but
     * cancel still dismisses the dialog.
     */
    private var emailInputListener: EmailInputListener? = null
    override fun dismissView() {
        dismiss()
    }

    override fun notifyOnCancelListeners() {
        if (emailInputListener != null) emailInputListener!!.onCancelClicked()
    }

    @Trace
    fun onCancelClicked() {
        // The listener is told about the cancel before dismissal is requested.
        notifyOnCancelListeners()
        dismissView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only drops the title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragView = inflater.inflate(R.layout.forgot_pass_dialog_layout, container, false)
        val sendMailButton = fragView.findViewById<Button>(R.id.btn_forgot_pass_send_mail)
        val emailInponView = fragView.findViewById<EditText>(R.id.forgot_pass_edit_email_input)
        val cancelButton = fragView.findViewById<Button>(R.id.btn_forgot_cancel)

        sendMailButton.setOnClickListener {
            // The text is passed as typed, without trimming or checks, so an empty field gives an
            // empty string, and the dialog stays open after sending.
            val emailInput = emailInponView.text.toString()
            emailInputListener?.onEmailInput(emailInput)
        }
        cancelButton.setOnClickListener { onCancelClicked() }
        return fragView
    }

    fun setEmailInputListener(inputListener: EmailInputListener?) {
        emailInputListener = inputListener
    }

    interface EmailInputListener {
        @Trace
        fun onEmailInput(email: String)
        fun onCancelClicked()
    }

    companion object {
        val TAG = CCIForgotPassDialogFragment::class.java.name
    }
}
