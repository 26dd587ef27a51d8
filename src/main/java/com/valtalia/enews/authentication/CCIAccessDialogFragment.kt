package com.valtalia.enews.authentication

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IntDef

import com.valtalia.lib.enews.R
import com.newrelic.agent.android.instrumentation.Trace

import app.access.listeners.LoginDialogHost

/**
 * This class takes the responsibility for showing the access dialog.
 *
 * @see CCIPortraitLockedDialogFragment
 *
 * @see LoginDialogHost
 */
open class CCIAccessDialogFragment(
    var coverImageUrl: String? = null,
    var oneTimePrice: String? = null,
    var subscriptionPrice: String? = null
) : CCIPortraitLockedDialogFragment(), LoginDialogHost {
    private var inputCallback: InputCallback? = null
    /**
     * The default provider changes the price and the button label only when a single price
     * arrives; the subscription price is ignored.
     */
    var accessDataProvider: AccessDataProvider? = object : AccessDataProvider {
        override fun onPriceInfo(singlePrice: String?, subscriptionPrice: String?) {
            if (null != singlePrice) {
                this@CCIAccessDialogFragment.oneTimePrice = singlePrice

                // The view is null before onCreateView and after it is destroyed, so the label is
                // skipped then; onViewCreated applies the stored price later.
                this@CCIAccessDialogFragment.view?.findViewById<Button>(R.id.btn_single_purchase)?.text =
                    (resources.getString(R.string.text_single_purchase) + " " + singlePrice)
            }
        }
    }

    override fun dismissView() {
        dismiss()
    }

    /**
     * Open a web link with the corresponding url.
     *
     * @param url The [String] url to be opened in android device browser.
     */
    @Trace
    fun openUrl(url: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)

        // resolveActivity returns null when no installed app handles the link; startActivity would
        // then throw, so a toast is shown instead.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else
            Toast.makeText(context, getString(R.string.no_browser_to_open_url), Toast.LENGTH_SHORT).show()
    }

    override fun notifyOnCancelListeners() {
        inputCallback?.onCancelButtonClicked()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog or its window can be null, and the animation style is applied only when both
        // exist.
        dialog?.window?.let { window ->
            val attrs = window.attributes
            attrs.windowAnimations = R.style.DialogAnimation
        }
    }

    @Trace
    open fun onCancelClicked() {
        // The callback is notified before the dialog is dismissed, so the listener runs while the
        // fragment is still attached.
        notifyOnCancelListeners()
        dismissView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, 0)

        // Arguments override the constructor values, and a missing key sets the field to null.
        // "price" fills oneTimePrice; subscriptionPrice is never read from arguments.
        arguments?.let { args ->
            coverImageUrl = args.getString("coverImageUrl")
            oneTimePrice = args.getString("price")
        }
    }

    @Trace
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment is kept across configuration changes; onDestroyView relies on this flag.
        retainInstance = true
        val fragView = inflater.inflate(R.layout.access_dialog_layout, container, false)

        fragView.findViewById<TextView>(R.id.txt_subscription_info).movementMethod = ScrollingMovementMethod()

        // Each number must match a ClickType constant, because onClick picks the action from it.
        fragView.findViewById<View>(R.id.btn_privacy_policy).setOnClickListener(AccessDialogClickListener(this, 0))

        fragView.findViewById<View>(R.id.btn_terms_service).setOnClickListener(AccessDialogClickListener(this, 1))

        fragView.findViewById<View>(R.id.btn_cancel).setOnClickListener(AccessDialogClickListener(this, 2))

        fragView.findViewById<View>(R.id.btn_login).setOnClickListener(AccessDialogClickListener(this, 3))

        fragView.findViewById<View>(R.id.btn_single_purchase).setOnClickListener(AccessDialogClickListener(this, 4))

        return fragView
    }

    override fun onDestroyView() {
        // A retained dialog would otherwise be dismissed when its view is destroyed on a
        // configuration change; clearing the dismiss message prevents that.
        dialog?.let { dialog ->
            if (retainInstance)
                dialog.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the price held before the view existed, such as one from the arguments.
        view.findViewById<Button>(R.id.btn_single_purchase)?.text =
            (resources.getString(R.string.text_single_purchase) + " " + oneTimePrice)
    }

    fun setInputCallback(callback: InputCallback?) {
        inputCallback = callback
    }


    /**
     * This interface declare method that lets implementor know about UI event that reflect information
     * from CCIAccess system.
     */
    interface AccessDataProvider {
        /**
         * This callback method gives the opportunity to the implementer to update different price information
         * in UI.
         *
         * @param oneTimePrice String representing one time purchase price.
         *
         * @param subscriptionPrice String representing subscription price.
         */
        fun onPriceInfo(oneTimePrice: String? = null, subscriptionPrice: String? = null)
    }

    /**
     * This interface declare methods that will be notified when user provides the dialog with some input.
     */
    interface InputCallback {
        fun onLoginButtonClicked()

        fun onBuyButtonClicked()

        fun onCancelButtonClicked()
    }


    /**
     * Click listener for the buttons of the access dialog.
     */
    internal class AccessDialogClickListener @SuppressLint("WrongConstant") constructor(
        private val fragment: CCIAccessDialogFragment,
        @param:ClickType private val clickType: Int
    ) : View.OnClickListener {

        /**
         * This annotation ensures the internal validity of the method argument. The argument
         * has to have a value that is one of the constant defined inside this annotation class
         */
        @IntDef(0, 1, 2, 3, 4)
        private annotation class ClickType {
            companion object {
                const val PRIVACY_POLICY_CLICK = 0
                const val TERMS_SERVICE_CLICK = 1
                const val CANCEL_CLICK = 2
                const val LOGIN_CLICK = 3
                const val BUY_CLICK = 4
            }
        }

        @SuppressLint("WrongConstant")
        @Trace
        override fun onClick(v: View?) {
            // Values outside 0 to 4 fall into the empty else branch and do nothing.
            when (clickType) {
                ClickType.PRIVACY_POLICY_CLICK -> fragment.openUrl("https://publisher.example/privacy_policy/")
                ClickType.TERMS_SERVICE_CLICK -> fragment.openUrl("https://publisher.example/terms/")
                ClickType.CANCEL_CLICK -> fragment.onCancelClicked()
                ClickType.LOGIN_CLICK -> {
                    // Login and buy close the dialog first and then notify the callback, which may
                    // be null.
                    fragment.dismissView()
                    fragment.inputCallback?.onLoginButtonClicked()
                }
                ClickType.BUY_CLICK -> {
                    fragment.dismissView()
                    fragment.inputCallback?.onBuyButtonClicked()
                }
                else -> {
                }
            }
        }

    }

    companion object {

        val TAG = CCIAccessDialogFragment::class.java.name
    }
}
