/*
 * Maps the billing library's integer connection states to named entries, so the log shows a name
 * instead of a number.
 */
package sg.com.selsadex.platform.android.iap.connectionhandler

import com.android.billingclient.api.BillingClient

/** The billing client's connection state (BillingClient.ConnectionState) by name, for the log. */
enum class BillingClientConnectionState(val value: Int) {
    DISCONNECTED(BillingClient.ConnectionState.DISCONNECTED),
    CONNECTING(BillingClient.ConnectionState.CONNECTING),
    CONNECTED(BillingClient.ConnectionState.CONNECTED),
    CLOSED(BillingClient.ConnectionState.CLOSED);

    companion object {
        /**
         * An integer that matches no entry becomes DISCONNECTED instead of throwing.
         */
        fun from(value: Int): BillingClientConnectionState = entries.firstOrNull { it.value == value } ?: DISCONNECTED
    }
}
