/*
 * Helpers that turn Play Billing data into user-facing text and Play Store navigation. Response
 * codes and ISO 8601 billing periods such as P3M are mapped to localized strings through
 * LocaleManager. getProductPriceIntroductoryCycle combines those mappings into one formatted
 * introductory-price line. Other helpers read a purchase's productId from its raw JSON, look up a
 * display name in the remote product config, read the billing feature flag, and open the Play
 * subscription management page.
 */
package sg.com.selsadex.app.inapppurchase.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import org.json.JSONObject
import sg.com.selsadex.app.R
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.model.IAPProductConfig
import sg.com.selsadex.app.utils.LocaleManager

object BillingUtils {
    /**
     * openGooglePlaySubscriptionPage fills the two %s placeholders in order, with productId first
     * and getPackageName() second.
     */
    const val PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL =
        "https://play.google.com/store/account/subscriptions?sku=%s&package=%s"
    const val PLAY_STORE_SUBSCRIPTION_URL =
        "https://play.google.com/store/account/subscriptions"

    fun getIAPurchaseErrorMessage(errorCode: Int): String {
        // Four separate connectivity and availability codes share one message, and any unlisted
        // code, OK included, falls to the generic iap_error text.
        return when (errorCode) {
            BillingClient.BillingResponseCode.USER_CANCELED ->
                LocaleManager.getString(R.string.iap_error_user_cancel)

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                LocaleManager.getString(R.string.iap_error_item_already_own)

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            ->
                LocaleManager.getString(R.string.iap_error_service_not_available)

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED ->
                LocaleManager.getString(R.string.iap_error_feature_not_support)

            else -> LocaleManager.getString(R.string.iap_error)
        }
    }

    // Package name used in the Play Store subscription deep link
    fun getPackageName(): String {
        return "com.example.newsreader"
    }

    fun getPricePeriod(cycle: String): String {
        // Matching is on the exact period string; anything not listed, such as P1M or an
        // unexpected P2M, gets the monthly label.
        return when (cycle) {
            "P3M" ->
                LocaleManager.getString(R.string.iap_subscription_period_three_month)

            "P6M" ->
                LocaleManager.getString(R.string.iap_subscription_period_six_month)

            "P1Y" ->
                LocaleManager.getString(R.string.iap_subscription_period_yearly)

            "P1W" ->
                LocaleManager.getString(R.string.iap_subscription_period_week)

            else -> LocaleManager.getString(R.string.iap_subscription_period_monthly)
        }
    }

    fun getProductPriceIntroductoryCycle(pricingPhase: ProductDetails.PricingPhase): String {
        val iapProductIdMonthlyCycle = pricingPhase.billingPeriod
        val numberOfIntroductoryCycleString: String =
            if (pricingPhase.billingCycleCount > 1) {
                LocaleManager.getString(
                    R.string.numberOfIntroductoryCycle,
                )
            } else {
                ""
            }
        val subscriptionIntroductoryPriceContent =
            LocaleManager.getString(R.string.iap_product_item_price_introductory_format)

        val iapRecurringProductIdMonthlyCycle =
            getPricePeriod(iapProductIdMonthlyCycle)

        // Counts 1 to 6 get localized words; larger counts fall back to the raw number, so 12
        // becomes "12".
        val introductoryCycleTxt = when (pricingPhase.billingCycleCount) {
            1 -> LocaleManager.getString(R.string.iap_introductory_cycle_1)
            2 -> LocaleManager.getString(R.string.iap_introductory_cycle_2)
            3 -> LocaleManager.getString(R.string.iap_introductory_cycle_3)
            4 -> LocaleManager.getString(R.string.iap_introductory_cycle_4)
            5 -> LocaleManager.getString(R.string.iap_introductory_cycle_5)
            6 -> LocaleManager.getString(R.string.iap_introductory_cycle_6)
            else -> "${pricingPhase.billingCycleCount}"
        }

        // Mirrors getPricePeriod except in the fallback, which uses the intro-specific monthly
        // string. A monthly phase therefore gets different labels for its recurring and
        // introductory slots.
        val introductoryPricePeriod = when (iapProductIdMonthlyCycle) {
            "P3M" ->
                LocaleManager.getString(R.string.iap_subscription_period_three_month)

            "P6M" ->
                LocaleManager.getString(R.string.iap_subscription_period_six_month)

            "P1Y" ->
                LocaleManager.getString(R.string.iap_subscription_period_yearly)

            "P1W" ->
                LocaleManager.getString(R.string.iap_subscription_period_week)

            else -> LocaleManager.getString(R.string.iap_subscription_intro_period_monthly)
        }

        // Arguments are passed positionally in this order. Example: billingPeriod P1W with
        // billingCycleCount 3 yields the week label, iap_introductory_cycle_3, the week label
        // again, and the numberOfIntroductoryCycle text. Both period labels come from the same
        // phase's billingPeriod.
        return subscriptionIntroductoryPriceContent.format(
            iapRecurringProductIdMonthlyCycle,
            introductoryCycleTxt,
            introductoryPricePeriod,
            numberOfIntroductoryCycleString,
        )
    }

    /**
     * Method to load Purchase subscriptionId from purchase item retrieved from GooglePlay
     * @param purchase - purchase item GooglePlay
     * @return the actual subscriptionId from GooglePlay
     */
    fun getPurchaseId(purchase: Purchase): String {
        // JSONObject throws JSONException if originalJson does not parse; get throws if productId
        // is absent, and the cast throws if the value is not a String.
        val jsonObj = JSONObject(purchase.originalJson)
        return jsonObj.get("productId") as String
    }

    fun getPurchaseName(subscriptionId: String, iapProductsConfig: List<IAPProductConfig>): String {
        // The first config entry with a matching productId wins; with no match the result is an
        // empty string.
        return iapProductsConfig.find { it.productId == subscriptionId }?.productName ?: ""
    }

    /**
     * The flag to indicator of Feature IAB enable
     * @return value of feature_in_app_billing_enable in RemoteConfig
     */
    fun isIABEnable(remoteConfigProvider: RemoteConfigProvider): Boolean {
        return remoteConfigProvider.getBooleanValue("feature_in_app_billing_enable")
    }

    fun openGooglePlaySubscriptionPage(
        context: Context,
        productId: String?,
        requestCode: Int? = null,
    ) {
        val deepLinkUrl =
            if (!productId.isNullOrEmpty()) {
                buildString {
                    append(PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL.format(productId, getPackageName()))
                }
            } else {
                buildString { append(PLAY_STORE_SUBSCRIPTION_URL) }
            }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(deepLinkUrl)
        // startActivityForResult is used only when both an Activity and a requestCode are
        // available; every other case uses startActivity, so no result is delivered.
        if (context is Activity &&
            requestCode != null
        ) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }
    }
}
