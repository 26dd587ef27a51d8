/*
 * Chooses which billing phase a subscription is charged at checkout and packs it, with the renewal
 * phase and identifiers, into an IapPricingContext. resolve goes from product details to
 * subscription info to the first base plan, and returns null as soon as any of these is missing.
 * It then branches on offers: with offers it uses the first offer's ID and token, otherwise a null
 * offer ID and the base plan's token. The object holds no state, so calls can run in any order.
 */
package sg.com.selsadex.app.inapppurchase

import sg.com.selsadex.app.model.BillingProductData
import sg.com.selsadex.platform.android.iap.core.BillingPhase
import sg.com.selsadex.platform.android.iap.core.ProductInfo

/**
 * Resolves the pricing context from a billing product.
 *
 * Only the first base plan of a subscription product is considered. Its first
 * auto-renewing phase is used as [IapPricingContext.standardRenewalPhase].
 *
 * When the base plan has offers, the first offer is used and the checkout phase is:
 *
 * 1. The offer's first phase with a positive billing cycle count (intro pricing)
 * 2. The offer's first phase
 * 3. The standard auto-renewing phase
 *
 * Without offers, the checkout phase is the standard auto-renewing phase, or else
 * the base plan's first phase.
 */
object IapPricingResolver {

    /**
     * Resolves pricing context from a billing product.
     *
     * @param product The billing product data.
     * @return An [IapPricingContext] with selected pricing, or null if no valid subscription is found.
     */
    fun resolve(
        product: BillingProductData
    ): IapPricingContext? {
        val details = product.productDetails ?: return null
        // The safe cast makes any non-subscription product info give null instead of throwing.
        val subInfo = details.productInfo as? ProductInfo.SubscriptionProductInfo ?: return null
        val basePlan = subInfo.basePlans.firstOrNull() ?: return null

        // Resolve standard auto-renewing phase (used as checkout fallback and for display)
        val standardPhase = basePlan.billingPhases.firstOrNull {
            // Only the first AutoRenewing phase counts; if there is none, standardPhase stays null
            // and passes through as the context's renewal phase.
            it.renewalType == BillingPhase.RenewalType.AutoRenewing
        }

        // Build context from offer if available
        if (basePlan.offers.isNotEmpty()) {
            // Later offers are never consulted.
            val offer = basePlan.offers.first()

            // A phase with a finite billing cycle count is treated as intro pricing
            val introPhase = offer.billingPhases.firstOrNull { it.billingCycleCount > 0 }

            // The phase to show at checkout: intro phase first, then fallbacks
            val checkoutPhase = introPhase ?: offer.billingPhases.firstOrNull() ?: standardPhase ?: return null

            // Example: offer phases [3 cycles at 1.00, auto-renewing at 9.90] give the 1.00 phase
            // and the intro type; if every phase has 0 cycles, the first phase is used with the
            // standard type.
            return IapPricingContext(
                checkoutPhase = checkoutPhase,
                standardRenewalPhase = standardPhase,
                basePlanId = basePlan.basePlanId,
                offerId = offer.offerId,
                priceType = if (introPhase != null) {
                    IapPricingContext.PRICE_TYPE_INTRO
                } else {
                    IapPricingContext.PRICE_TYPE_STANDARD
                },
                subscriptionToken = offer.token
            )
        }

        // No offers - use base plan phases directly
        val checkoutPhase = standardPhase ?: basePlan.billingPhases.firstOrNull() ?: return null
        // When an auto-renewing phase exists, checkout and renewal are the same phase here, so
        // checkoutPrice equals renewalPrice.
        return IapPricingContext(
            checkoutPhase = checkoutPhase,
            standardRenewalPhase = standardPhase,
            basePlanId = basePlan.basePlanId,
            offerId = null,
            priceType = IapPricingContext.PRICE_TYPE_STANDARD,
            subscriptionToken = basePlan.token
        )
    }
}
