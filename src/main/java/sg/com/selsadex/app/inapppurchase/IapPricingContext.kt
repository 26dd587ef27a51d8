/*
 * Holds the billing phases and identifiers chosen for one subscription purchase, and turns their
 * micro amounts into decimal prices. Both prices are computed from the phases on every read, so
 * they always match them; for example, 4,990,000 micros gives 4.99. renewalPrice is null when no
 * standard renewal phase was found.
 */
package sg.com.selsadex.app.inapppurchase

import sg.com.selsadex.platform.android.iap.core.BillingPhase

/**
 * Resolved pricing context for a subscription product.
 * Contains the checkout billing phase, standard renewal phase, and identifiers.
 */
data class IapPricingContext(
    /** The phase whose price is shown at checkout. */
    val checkoutPhase: BillingPhase,
    /** The standard auto-renewing phase, if available. */
    val standardRenewalPhase: BillingPhase?,
    /** The base plan ID. */
    val basePlanId: String,
    /** The offer ID, if the product has offers. */
    val offerId: String?,
    /** Either [PRICE_TYPE_INTRO] or [PRICE_TYPE_STANDARD]. */
    val priceType: String,
    /** The token of the selected offer, or of the base plan when there is no offer. */
    val subscriptionToken: String
) {
    /** Checkout price as a double, derived from micros. */
    val checkoutPrice: Double get() = checkoutPhase.price.amountMicros / 1_000_000.0

    /** Standard renewal price as a double, derived from micros. Null if no renewal phase. */
    val renewalPrice: Double? get() = standardRenewalPhase?.price?.amountMicros?.let { it / 1_000_000.0 }

    /**
     * These are the two values priceType can take; the resolver sets intro only when it found an
     * offer phase with a positive cycle count.
     */
    companion object {
        const val PRICE_TYPE_INTRO = "intro"
        const val PRICE_TYPE_STANDARD = "standard"
    }
}
