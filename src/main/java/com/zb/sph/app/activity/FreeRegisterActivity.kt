/*
 * Runs a free sign-up screen whose labels, hints and success texts come from Firebase Remote
 * Config. Tapping register shows a progress dialog, makes sure LdapModule has an API key,
 * validates the form, and then calls LdapModule.register. A successful registration is followed by
 * a login with the same credentials, and the LoginListener callbacks onDataReceived and onError
 * end the flow. On success the form is swapped for the success view and a User record is written
 * through RewardsModule. registerType comes from the "Register" intent extra and decides both the
 * success-screen layout and where rewardButton goes.
 */
package com.zb.sph.app.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selsadex.rewardsmodule.RewardsModule
import com.selsadex.rewardsmodule.database.FirebaseDB
import com.selsadex.rewardsmodule.model.User
import com.zb.sph.app.analytics.AnalyticsTracker
import com.zb.sph.app.analytics.ContentCategory
import com.zb.sph.app.util.AppUtils
import com.zb.sph.app.util.AuthHelper
import com.zb.sph.zaobaosingapore.R

import kotlinx.android.synthetic.main.activity_free_register.*

import lib.modules.ldap.LDAPSessionManager
import lib.modules.ldap.LdapModule
import lib.modules.ldap.LoginListener
import lib.modules.ldap.RegisterCallback

import org.json.JSONArray

class FreeRegisterActivity : BaseActivity(), LoginListener {

    /**
     * Assigned in onCreate and used only in onDataReceived, so it must be set before any login
     * result can arrive.
     */
    private lateinit var registrationRepository: RewardsModule

    /**
     * Passed in by the caller as the "Register" extra. ARTICLE trims the success screen in
     * setupViews, and REWARDS makes rewardButton open the reward web page.
     */
    enum class REGISTER_TYPE {
        HOME,
        ARTICLE,
        REWARDS
    }

    private var registerType: REGISTER_TYPE? = null

    /**
     * Created in setupViews as non-cancelable, so the back key cannot close it while a request is
     * pending.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Login success callback, reached after onRegistered calls LdapModule.login. The login result
     * becomes the campaign id, and a null result throws NullPointerException before anything is
     * stored. The Firebase write uses no-op listeners and RESULT_OK is set right away, so the
     * caller's result does not depend on whether that write succeeds.
     */
    override fun onDataReceived(code: Int, message: String?, detail: String?, result: String?) {
        AnalyticsTracker.Events.trackEvent("new signup", AnalyticsTracker.AnalyticsAction.SIGNUP_COMPLETE.value, "注册成功", null, null,  ContentCategory.MENU, null)
        dismissProgress()
        AppUtils.hideKeyboard(this, currentFocus)
        registerView.visibility = View.GONE
        sucessView.visibility = View.VISIBLE
        val campaignId = result ?: throw NullPointerException()
        // Strips the list brackets from the roles text, so [a, b] becomes "a, b".
        val deviceInfo = LDAPSessionManager.getInstance().roles.toString().replace("[", "").replace("]", "")
        val modifiedTimestamp = System.currentTimeMillis()

        val user = User(campaignId, deviceInfo, modifiedTimestamp)
        registrationRepository.insertAndUpdateUser(
                LDAPSessionManager.getInstance().username,
                user,
                FirebaseAuth.getInstance(),
                NoOpSuccessListener,
                NoOpFailureListener
        )
        setResultCode(Activity.RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_free_register)

        // Must run before setupViews, which calls LdapModule.getInstance() to register this
        // activity as the login listener.
        LdapModule.init(this)

        val intent = intent
        // The extra must be present, because a null value fails the cast to the non-null enum
        // type.
        registerType = intent.getSerializableExtra("Register") as REGISTER_TYPE

        // Must come after registerType is read, because setupViews checks it for the ARTICLE
        // layout.
        setupViews()
        bindClickListeners()
        val database = FirebaseDatabase.getInstance()
        val firebaseSource = FirebaseDB(database)
        registrationRepository = RewardsModule(firebaseSource)
        AnalyticsTracker.Events.trackScreen("Register", "Register", null, null, 1, false, null, null, null, "Register")
    }

    /**
     * Login failure only hides the progress dialog and shows a toast, so the form stays visible
     * and can be submitted again.
     */
    override fun onError(code: Int, message: String?, detail: String?, result: String?) {
        dismissProgress()
        Toast.makeText(this, getString(R.string.login_fail), Toast.LENGTH_LONG).show()
    }

    /**
     * Progress is shown first, so every path below must end in dismissProgress, either directly or
     * through the login callbacks.
     */
    private fun onRegisterClicked() {
        showProgress()
        // Without an API key, one has to be fetched before the form is submitted
        if (LdapModule.getApiKey().isNullOrEmpty()) { verifyKeyAndProceed() } else { validateAndSubmit() }
    }

    private fun dismissProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    private object NoOpSuccessListener : OnSuccessListener<Any> {
        override fun onSuccess(result: Any) {}
    }

    /**
     * Fetches the key asynchronously. On success the decoded key is stored in LdapModule and the
     * helper is reset before submission continues inside the callback. On failure the progress
     * dialog is dismissed and nothing is submitted.
     */
    private fun  verifyKeyAndProceed():Unit {
        val helper = AuthHelper
        helper.fetchKey(OnSuccessListener {
            LdapModule.setApiKey(helper.decodeKey(helper.loadKey()))
            helper.reset()
            validateAndSubmit()
        }, OnFailureListener {
            dismissProgress()
            Toast.makeText(this, "Invalid Key", Toast.LENGTH_LONG).show()
        })
    }

    private object NoOpFailureListener: OnFailureListener {
        override fun onFailure(exception: Exception) {}
    }

    private fun setResultCode(resultCode: Int) {
        // Returns the activity's own launch intent as the result data.
        this.setResult(resultCode, this.intent)
    }

    /**
     * For every type, rewardButton sets RESULT_OK and finishes, and only REWARDS also opens the
     * reward page first. finishButton finishes without setting a result itself.
     */
    private fun bindClickListeners() { registerButton.setOnClickListener { onRegisterClicked() }

        rewardButton.setOnClickListener {
            if(registerType==REGISTER_TYPE.REWARDS){
                openRewardPage()
            }
            setResultCode(Activity.RESULT_OK)
            finish()
        }

        finishButton.setOnClickListener { finish() }
    }

    private fun setupViews() {
        LdapModule.getInstance().setLoginListener(this)
        progressDialog= ProgressDialog(this)
        progressDialog?.setCancelable(false)
        progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Every text here depends on the values Remote Config currently holds.
        supportActionBar?.setTitle(FirebaseRemoteConfig.getInstance().getString("registration_nav_bar_title"))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white)


        textEmail.hint = FirebaseRemoteConfig.getInstance().getString("registration_field_placeholder_email")
        textPassword.hint = FirebaseRemoteConfig.getInstance().getString("registration_field_placeholder_password")
        textSurname.hint = FirebaseRemoteConfig.getInstance().getString("registration_field_placeholder_last_name")
        textName.hint = FirebaseRemoteConfig.getInstance().getString("registration_field_placeholder_first_name")
        textInformation.text = FirebaseRemoteConfig.getInstance().getString("registration_field_marketing_consent_text")

        val term = FirebaseRemoteConfig.getInstance().getString("registration_field_tnc_consent_text")
        val spannableString = SpannableStringBuilder(term)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(this@FreeRegisterActivity, WebViewActivity::class.java)
                intent.putExtra("title", getString(R.string.terms_of_use))
                intent.putExtra("url", "file:///android_asset/tnc/index.html")
                startActivity(intent)
            }
        }
        spannableString.setSpan(
                clickableSpan,
                term.indexOf(FirebaseRemoteConfig.getInstance().getString("registration_field_tnc_link_text")),
                term.indexOf(FirebaseRemoteConfig.getInstance().getString("registration_field_tnc_link_text")) + FirebaseRemoteConfig.getInstance().getString("registration_field_tnc_link_text").length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        textTerm.text = spannableString
        // Without LinkMovementMethod the clickable span would never receive taps.
        textTerm.movementMethod = LinkMovementMethod.getInstance()

        // Success
        rewardButton.text = FirebaseRemoteConfig.getInstance().getString("registration_success_button_title")
        titleSuccess.text = FirebaseRemoteConfig.getInstance().getString("registration_success_text_title")
        textSuccessMsg.text = FirebaseRemoteConfig.getInstance().getString("registration_success_text_body_part_one")
        val text = FirebaseRemoteConfig.getInstance().getString("registration_success_text_body_part_two")
        val spannableText = SpannableStringBuilder(text)
        // The link text gets link styling, but tapping it does nothing.
        val spannableClick = NoOpClickableSpan()
        spannableText.setSpan(spannableClick, text.indexOf(FirebaseRemoteConfig.getInstance().getString("registration_success_text_body_part_two_link_text")),
                text.indexOf(FirebaseRemoteConfig.getInstance().getString("registration_success_text_body_part_two_link_text")) + FirebaseRemoteConfig.getInstance().getString("registration_success_text_body_part_two_link_text").length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textDescriptionMsg.text = spannableText
        textDescriptionMsg.movementMethod = LinkMovementMethod.getInstance()

        // Runs after the Remote Config title is applied, so for ARTICLE the continue-reading label
        // replaces it.
        if (registerType == REGISTER_TYPE.ARTICLE) {
            rewardButton.text = getString(R.string.continue_reading)
            finishButton.visibility = View.GONE
            successImage.visibility = View.GONE
            textDescriptionMsg.visibility = View.GONE
        }
    }

    private fun showProgress() {
        if (progressDialog != null && !progressDialog!!.isShowing) {
            progressDialog!!.show()
            // The custom loading layout is set after show, replacing the dialog's default content.
            progressDialog!!.setContentView(R.layout.layout_loading)
        }
    }

    class NoOpClickableSpan : ClickableSpan(){
        override fun onClick(widget:View){
        }
    }

    /**
     * Validation runs in two passes. The first pass sets or clears an error for each empty field.
     * The second pass runs format checks only on fields with no error yet, so a more specific
     * message never overwrites the "empty" message. The layout error fields are the only state
     * that decides whether the form is submitted.
     */
    private fun validateAndSubmit() {
        if (textEmail.text.isNullOrEmpty()) {
            layoutEmail.error = getString(R.string.register_email_empty)
        } else {
            layoutEmail.error = null
            layoutEmail.isErrorEnabled = false
        }
        if (textPassword.text.isNullOrEmpty()) {
            layoutPassword.error = getString(R.string.register_password_empty)
        } else {
            layoutPassword.error = null
            layoutPassword.isErrorEnabled = false
        }

        if (textSurname.text.isNullOrEmpty()) {
            layoutSurname.error = getString(R.string.register_surname_empty)
        } else {
            layoutSurname.error = null
            layoutSurname.isErrorEnabled = false
        }
        if (textName.text.isNullOrEmpty()) {
            layoutName.error = getString(R.string.register_name_emtpy)
        } else {
            layoutName.error = null
            layoutName.isErrorEnabled = false
        }

        if (layoutEmail.error.isNullOrEmpty()) {
            // An email must be under 50 characters: a 49-character address goes on to the format
            // check, while a 50-character one gets the error directly.
            if(textEmail.length()<50){
                if (!AppUtils.isValidEmail(textEmail.text)) {
                    layoutEmail.error = getString(R.string.register_email_error_message)
                }
            }else{
                layoutEmail.error = getString(R.string.register_email_error_message)
            }

        }
        if (layoutSurname.error.isNullOrEmpty()) {
            if (!AppUtils.isValidName(textSurname.text.toString())) {
                layoutSurname.error = getString(R.string.register_name_error_message)
            }
        }
        if (layoutName.error.isNullOrEmpty()) {
            if (!AppUtils.isValidName(textName.text.toString())) {
                layoutName.error = getString(R.string.register_name_error_message)
            }
        }

        if (layoutPassword.error.isNullOrEmpty()) {
            if (!AppUtils.isValidPassword(textPassword.text.toString())) {
                layoutPassword.error = getString(R.string.register_password_error_message)
            }
        }

        // The terms checkbox must be ticked, and its error counts toward the submit decision
        // below.
        if (checkboxTermCondition.isChecked) {
            checkboxTermCondition.error = null
        } else {
            checkboxTermCondition.error = getString(R.string.please_tick)
        }

        if (layoutEmail.error.isNullOrEmpty()
                && layoutPassword.error.isNullOrEmpty()
                && layoutSurname.error.isNullOrEmpty()
                && layoutName.error.isNullOrEmpty()
                && checkboxTermCondition.error.isNullOrEmpty()
        ) {
            val params = HashMap<String, String>()
            // The email also serves as the username and display name. The phone number and service
            // fields are fixed values.
            params["username"] = textEmail.text.toString()
            params["password"] = textPassword.text.toString()
            params["lastName"] = textSurname.text.toString()
            params["firstName"] = textName.text.toString()
            params["email"] = textEmail.text.toString()
            params["displayName"] = textEmail.text.toString()
            params["phoneNumber"] = "00000000"
            params["svc"] = "reg_zb"

            LdapModule.register("https://appapi.news.example/mobileapi/api/user/register",params, object : RegisterCallback {
                // A null reason still dismisses progress but shows no message.
                override fun onRegisterFailed(code: String?, reason: JSONArray?) {
                    dismissProgress()
                    if(reason!=null){
                        var errorMessage = ""
                        for (i in 0 until reason.length()) {
                            // Joins the messages as bullet lines, so ["a","b"] becomes "* a\n*
                            // b\n".
                            errorMessage += ("* " + reason.get(i).toString() + "\n")
                        }
                        // A duplicate-username message becomes an error on the email field, and
                        // any other messages are shown in a toast.
                        if (errorMessage.contains("This username already exists")){
                            layoutEmail.error = getString(R.string.email_already_exists)
                        } else {
                            Toast.makeText(this@FreeRegisterActivity, errorMessage, Toast.LENGTH_LONG).show()
                        }
                    }

                }

                // The progress dialog stays up until the login ends in onDataReceived or onError.
                override fun onRegistered(resultCode: String?, result: String?) {
                    val paramsLogin = AppUtils.getLoginParams(this@FreeRegisterActivity)
                    // Reuses the credentials just registered on top of the app's standard login
                    // parameters.
                    paramsLogin.put("username", params["username"])
                    paramsLogin.put("password", params["password"])
                    LdapModule.login("https://appapi.news.example/mobileapi/api/device/login",paramsLogin)
                }
            })

        } else {
            dismissProgress()
        }

    }

    private fun openRewardPage() {
        val deviceInfo = LDAPSessionManager.getInstance()
        val uid = deviceInfo.uid
        var url = FirebaseRemoteConfig.getInstance().getString("registration_success_button_url")
        // A non-empty uid is appended in encoded form as a query parameter. With an empty uid the
        // configured URL is opened unchanged.
        if (uid != "") {
            url = "$url?uid=${AppUtils.encodeUid(uid)}"
        }


        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.reward))
        intent.putExtra("url", url)
        startActivity(intent)
    }
}
