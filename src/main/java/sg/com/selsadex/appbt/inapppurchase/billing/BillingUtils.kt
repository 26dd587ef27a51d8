/*
 * Stateless helpers for the in-app subscription screens: a remote-config feature switch, mapping
 * of billing response codes to localized messages, formatting of regular and introductory
 * subscription prices from SkuDetails, product id and name lookups, and opening the Play Store
 * subscription management page. All user-facing text is fetched through LocaleManager, so results
 * follow its current locale. Period strings are ISO 8601 durations such as P1W or P1Y; any value
 * not listed falls back to a monthly label.
 */
package sg.com.selsadex.appbt.inapppurchase.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import org.json.JSONObject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.model.IAPProductConfig
import sg.com.selsadex.appbt.utils.LocaleManager

object BillingUtils {
    const val PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions"
    /**
     * The two %s placeholders are filled in order with the product id and then getPackageName() by
     * openGooglePlaySubscriptionPage.
     */
    const val PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL = "${PLAY_STORE_SUBSCRIPTION_URL}?sku=%s&package=%s"

    fun isIABEnable(remoteConfigProvider: RemoteConfigProvider): Boolean {
        // Reads the remote-config flag named here; what comes back for a missing key depends on
        // RemoteConfigProvider.
        return remoteConfigProvider.getBooleanValue("feature_in_app_billing_enable")
    }

    fun getIAPurchaseErrorMessage(errorCode: Int): String {
        var errorMessage = ""
        // Codes not listed, including OK, fall to the generic iap_error message; ITEM_UNAVAILABLE
        // is reported with the same text as a disconnected or unavailable service.
        when (errorCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> errorMessage =
                LocaleManager.getString(R.string.iap_error_user_cancel)

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> errorMessage =
                LocaleManager.getString(R.string.iap_error_service_not_available)

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> errorMessage =
                LocaleManager.getString(R.string.iap_error_item_already_own)

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> errorMessage =
                LocaleManager.getString(R.string.iap_error_feature_not_support)

            else -> errorMessage = LocaleManager.getString(R.string.iap_error)
        }
        return errorMessage
    }

    fun getProductPrice(skuDetails: SkuDetails?): String {
        // Null gives an empty string. Example: price "$4.98" with period "P1M" gives "$4.98 ",
        // then the per word, then the monthly label with no space between them, since P1M is not
        // matched in getPricePeriod and takes its else branch.
        skuDetails?.let {
            return skuDetails.price + " " + LocaleManager.getString(R.string.iap_product_price_per) +
                    getPricePeriod(skuDetails.subscriptionPeriod)
        }
        return ""

    }

    fun getProductIntroductoryPrice(skuDetails: SkuDetails?): String {
        skuDetails?.let {
            // Same shape as getProductPrice, but uses introductoryPrice and appends the full cycle
            // description from getProductPriceIntroductoryCycle.
            return skuDetails.introductoryPrice + " " + LocaleManager.getString(R.string.iap_product_price_per) +
                    getProductPriceIntroductoryCycle(it)
        }
        return ""
    }

    fun getProductPriceIntroductoryCycle(skuDetails: SkuDetails?): String {
        var cycle = ""
        skuDetails?.let { skuDetails ->
            val introductoryPeriod = skuDetails.introductoryPricePeriod
            // The extra cycle-count text is added only for more than one cycle; for a single cycle
            // the last format argument is empty.
            val amounts = if (skuDetails.introductoryPriceCycles > 1) {
                LocaleManager.getString(R.string.numberOfIntroductoryCycle)
            } else {
                ""
            }
            // Format arguments in order: the period label from getPricePeriod, a word for the
            // cycle count, a second period label with the intro monthly text as fallback, then
            // amounts. Example: 3 cycles of P1W give the week label, the cycle_3 text, the week
            // label again, and the numberOfIntroductoryCycle text.
            cycle = String.format(
                LocaleManager.getString(R.string.iap_product_item_price_introductory_format),
                getPricePeriod(introductoryPeriod),
                when (skuDetails.introductoryPriceCycles) {
                    1 -> {
                        LocaleManager.getString(R.string.iap_introductory_cycle_1)
                    }
                    2 -> {
                        LocaleManager.getString(R.string.iap_introductory_cycle_2)
                    }
                    3 -> {
                        LocaleManager.getString(R.string.iap_introductory_cycle_3)
                    }
                    4 -> {
                        LocaleManager.getString(R.string.iap_introductory_cycle_4)
                    }
                    5 -> {
                        LocaleManager.getString(R.string.iap_introductory_cycle_5)
                    }
                    6 -> {
                        LocaleManager.getString(R.string.iap_introductory_cycle_6)
                    }
                    else -> {
                        // Any count outside one to six is shown as its plain digits.
                        skuDetails.introductoryPriceCycles.toString()
                    }
                },
                when (introductoryPeriod) {
                    "P1W" -> {
                        LocaleManager.getString(R.string.iap_subscription_period_week)
                    }
                    "P3M" -> {
                        LocaleManager.getString(R.string.iap_subscription_period_three_month)
                    }
                    "P6M" -> {
                        LocaleManager.getString(R.string.iap_subscription_period_six_month)
                    }
                    "P1Y" -> {
                        LocaleManager.getString(R.string.iap_subscription_period_yearly)
                    }
                    else -> {
                        // Unlike getPricePeriod, the fallback here is the intro-specific monthly
                        // string.
                        LocaleManager.getString(R.string.iap_subscription_intro_period_monthly)
                    }
                },
                amounts
            )
        }
        return cycle
    }

    fun getPricePeriod(cycle: String): String {
        // Matching is exact, so P1M and any other unlisted value give the monthly label.
        return when (cycle) {
            "P1W" -> {
                LocaleManager.getString(R.string.iap_subscription_period_week)
            }
            "P3M" -> {
                LocaleManager.getString(R.string.iap_subscription_period_three_month)
            }
            "P6M" -> {
                LocaleManager.getString(R.string.iap_subscription_period_six_month)
            }
            "P1Y" -> {
                LocaleManager.getString(R.string.iap_subscription_period_yearly)
            }
            else -> {
                LocaleManager.getString(R.string.iap_subscription_period_monthly)
            }
        }
    }

    fun getPurchaseName(
        subscriptionId: String,
        iapProductsConfig: List<IAPProductConfig>
    ): String {
        // The first config entry whose productId equals subscriptionId wins; no match gives an
        // empty string.
        iapProductsConfig.forEach { product ->
            if (product.productId == subscriptionId) {
                return product.productName
            }
        }
        return ""
    }

    fun getProductId(skuDetail: SkuDetails): String {
        // Reads productId from the raw JSON; org.json throws JSONException when the key is absent,
        // and the cast fails if the value is not a string.
        return JSONObject(skuDetail.originalJson)["productId"] as String
    }

    fun getPurchaseId(purchase: Purchase): String {
        // Same lookup as getProductId, applied to the purchase's raw JSON.
        return JSONObject(purchase.originalJson)["productId"] as String
    }

    fun getPackageName(): String {
        // Fixed package name used in the subscription deep link, independent of the running app's
        // context.packageName.
        return "com.zb.sph.zaobaosingapore"
    }

    /**
     * Opens the Play Store subscriptions page, deep-linking to the given subscription when one is given.
     * @param productId: subscription product id.
     */
    fun openGooglePlaySubscriptionPage(context: Context, productId: String?, requestCode: Int? = null) {
        // A null or empty id opens the general subscriptions list; otherwise the deep link targets
        // that product.
        val subscriptionUrl = if (productId.isNullOrEmpty()) {
            PLAY_STORE_SUBSCRIPTION_URL
        } else {
            String.format(PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL, productId, getPackageName())
        }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(subscriptionUrl)

        // A result callback is requested only when both an Activity and a requestCode are given;
        // in every other case a plain startActivity is used.
        if (context is Activity && requestCode != null) {
            context.startActivityForResult(intent, requestCode)
            return
        }
        context.startActivity(intent)
    }
}
