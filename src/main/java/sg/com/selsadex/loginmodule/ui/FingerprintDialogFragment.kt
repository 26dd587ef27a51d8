/*
 * Shows a fingerprint prompt dialog and runs one fingerprint scan through
 * FingerprintManagerCompat. It passes success, errors, cancel and the use-password choice to the
 * BiometricAuthCallback set on it. The scan starts only when the dialog is first created. Because
 * the fragment keeps its instance, the same scan and CancellationSignal survive rotation while new
 * views are inflated into the lateinit fields. Each path that ends the prompt first cancels the
 * signal, and the error the scan then reports is suppressed.
 */
package sg.com.selsadex.loginmodule.ui

import android.annotation.TargetApi
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import androidx.fragment.app.DialogFragment
import sg.com.selsadex.loginmodule.R
import sg.com.selsadex.loginmodule.data.BiometricAuthCallback

class FingerprintDialogFragment : DialogFragment()
{
    var biometricAuthCallback: BiometricAuthCallback? = null
    private lateinit var imageViewFingerprint: ImageView
    private lateinit var textViewTouchSensor: TextView
    private lateinit var usePasswordButton: Button
    private lateinit var cancelButton: Button
    private lateinit var cancellationSignal: androidx.core.os.CancellationSignal

    init
    {
        // Keeps this fragment, and with it the running scan and its signal, across configuration
        // changes.
        setRetainInstance(true)
    }

    override fun onCancel(dialog: DialogInterface)
    {
        cancellationSignal.cancel()
        biometricAuthCallback?.onUserCancelled()
        super.onCancel(dialog)
    }

    override fun onDestroy()
    {
        // Not in onDismiss: onDestroyView calls that on rotation too, which would end the retained
        // scan.
        if (::cancellationSignal.isInitialized) cancellationSignal.cancel()
        super.onDestroy()
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val builder = AlertDialog.Builder(requireContext(), R.style.AppTheme_Login_Biometric_Dialog)
        val layoutInflater = requireActivity().layoutInflater
        val view = layoutInflater.inflate(R.layout.view_fingerprint_dialog, null)
        imageViewFingerprint = view.findViewById(R.id.imageViewFingerprint)
        textViewTouchSensor = view.findViewById(R.id.textViewTouchSensor)
        usePasswordButton = view.findViewById(R.id.buttonUsePassword)
        cancelButton = view.findViewById(R.id.buttonCancel)

        usePasswordButton.setOnClickListener {
            // The isInitialized check covers a dialog restored from saved state, where this
            // instance never started a scan.
            if (::cancellationSignal.isInitialized) cancellationSignal.cancel()
            biometricAuthCallback?.onUsePassword()
        }

        cancelButton.setOnClickListener {
            if (::cancellationSignal.isInitialized) cancellationSignal.cancel()
            biometricAuthCallback?.onUserCancelled()
        }

        // Back presses and outside touches do not cancel the dialog, so it ends through the
        // buttons or a dismiss.
        this.isCancelable = false

        builder.setView(view)

        val alertDialog: Dialog = builder.create()

        // After a rotation the retained scan is still running, so no second scan starts. Its
        // callback reads the fields rather than captured views, so it updates the newly inflated
        // views.
        if (savedInstanceState == null)
        {
            val biometricManager = biometricAuthCallback

            imageViewFingerprint.setImageResource(R.drawable.ic_fingerprint_white_48dp)
            imageViewFingerprint.background = activity?.getDrawable(R.drawable.dark_gray_circular_background)

            textViewTouchSensor.text = context?.getString(R.string.touch_sensor_label) ?: ""

            val fingerprintManager = FingerprintManagerCompat.from(requireContext())

            cancellationSignal = CancellationSignal()

            // A null crypto object and flags 0 mean a success only reports that an enrolled finger
            // matched.
            fingerprintManager.authenticate(null, 0, cancellationSignal,
                object : FingerprintManagerCompat.AuthenticationCallback()
                {
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence)
                    {
                        // Cancelling the signal also makes the scan report an error. This check
                        // stops a cancel from the buttons or from onDestroy from reaching the
                        // callback as an authentication error.
                        if (!cancellationSignal.isCanceled)
                        {
                            biometricManager?.onAuthenticationError("$errString")
                        }

                    }

                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun onAuthenticationFailed()
                    {
                        // A finger that does not match leaves the scan listening, so only the icon
                        // and label switch to the failed state.
                        imageViewFingerprint.setImageResource(0)
                        imageViewFingerprint.background = activity?.getDrawable(R.drawable.ic_error_outline_orange_48dp)
                        textViewTouchSensor.text = context?.getString(R.string.authentication_failed) ?: ""
                    }

                    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult)
                    {
                        biometricManager?.onAuthenticationSuccess()
                    }
                }, null)
        }


        return alertDialog
    }

    override fun onDestroyView()
    {
        // Clearing the dismiss message of a retained dialog stops the view teardown on rotation
        // from dismissing the fragment.
        dialog?.let { dialog ->
            if (retainInstance) dialog.setDismissMessage(null)
        }
        super.onDestroyView()

    }

    override fun onResume()
    {
        super.onResume()

        // Sizes the window to its content, centres it and makes its background transparent, so
        // only the inflated layout's own background is drawn.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Uses the views bound in onCreateDialog, so it can only be called after the dialog has been
     * created.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun showErrorAuthentication(errorMessage: String)
    {
        imageViewFingerprint.setImageResource(0)
        imageViewFingerprint.background = activity?.getDrawable(R.drawable.ic_error_outline_orange_48dp)
        textViewTouchSensor.text = errorMessage
    }

}
