/*
 * Builds Firebase click, screen-view and biometric analytics events for the login flow and sends
 * them through the inherited AnalyticManager senders. Each click method starts from a fresh
 * click-data builder from the shared AnalyticHelper, fills in category, action and label, and
 * passes the builder on. The last three methods instead take a builder made by the caller and let
 * the helper decorate it before it is built.
 */
package sg.com.selsadex.appbt.views.login

import com.google.firebase.analytics.FirebaseAnalytics
import com.selsadex.analytic.FirebaseAnalyticData
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager

class LoginAnalyticManager(

    val analyticHelper: AnalyticHelper,
    firebaseAnalytics: FirebaseAnalytics
) : AnalyticManager(firebaseAnalytics) {

    /**
     * The label puts the source first, so from "Home" yields "Home::Login".
     */
    fun sendLoginClickEvent(from: String) {
        val builder =
            analyticHelper.createClickData()
                .setClickAction(ClickAction.CLICK)
                .setClickCategory(ClickCategory.LOGIN)
                .setClickLabel("$from::Login")
        sendClickEvents(builder)
    }

    fun sendSignUpClickEvent() {
        val builder =
            analyticHelper.createClickData()
                .setClickAction(ClickAction.CLICK)
                .setClickCategory(ClickCategory.SIGNUP)
                .setClickLabel("SignUp")
        sendClickEvents(builder)
    }

    fun sendForgotPasswordClickEvent() {
        val builder =
            analyticHelper.createClickData()
                .setClickAction(ClickAction.CLICK)
                .setClickCategory(ClickCategory.FORGOT_PASSWORD)
                .setClickLabel("Forgot Password")
        sendClickEvents(builder)
    }

    /**
     * Errors are logged under the LOGIN click category like the login tap itself, and only the
     * message used as the label tells them apart.
     */
    fun sendLoginError(message: String) {
        val builder =
            analyticHelper.createClickData()
                .setClickAction(ClickAction.CLICK)
                .setClickCategory(ClickCategory.LOGIN)
                .setClickLabel(message)
        sendClickEvents(builder)
    }

    /**
     * Labels the event with whatever screen name the helper holds at call time.
     */
    fun sendSubscribeClickEvent() {
        val builder =
            analyticHelper.createClickData()
                .setClickCategory(ClickCategory.SUBSCRIBE_NOW)
                .setClickAction(ClickAction.CLICK)
                .setClickLabel(analyticHelper.screenName)
        sendClickEvents(builder)
    }

    fun sendLoginSuccess() {
        val builder =
            analyticHelper.createClickData()
                .setClickAction(ClickAction.CLICK)
                .setClickCategory(ClickCategory.LOGIN)
                .setClickLabel(ClickLabel.SUCCESS.value)
        sendClickEvents(builder)
    }

    /**
     * Biometric events go through a separate sender rather than the click sender.
     */
    fun sendBioClickEvents(builder: FirebaseAnalyticData.FirebaseBuilder) {
        sendBiometricEvents(analyticHelper.createBiometricClickData(builder).build())
    }

    fun sendQuotaExceededClickEvents(builder: FirebaseAnalyticData.FirebaseBuilder) {
        sendClickEvent(analyticHelper.createQuotaExceededData(builder).build())
    }

    /**
     * Uses the same quota-exceeded data as the click variant but reports it as a screen view.
     */
    fun sendQuotaExceededScreenEvents(builder: FirebaseAnalyticData.FirebaseBuilder) {
        sendScreenViewEvent(analyticHelper.createQuotaExceededData(builder).build())
    }
}
