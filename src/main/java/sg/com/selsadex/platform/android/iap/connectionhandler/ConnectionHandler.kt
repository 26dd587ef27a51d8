package sg.com.selsadex.platform.android.iap.connectionhandler

import com.android.billingclient.api.BillingClient

/** Keeps a billing client connected and hands it out while it is ready. */
interface ConnectionHandler {
    fun initialize(billingClient: BillingClient): ConnectionHandler

    fun start()

    fun end()

    fun billingClientIfReady(): BillingClient?
}
