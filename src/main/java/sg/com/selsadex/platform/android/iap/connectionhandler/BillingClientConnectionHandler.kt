/*
 * Keeps one BillingClient connected and hands it out only while it is ready. A caller passes the
 * client to initialize and then calls start, which connects using the shared listener. On success
 * the listener resets the retry strategy; on a setup error or a disconnect it asks the strategy to
 * schedule another start. end cancels any pending retry and then closes the connection.
 */
package sg.com.selsadex.platform.android.iap.connectionhandler

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger

internal class BillingClientConnectionHandler(
    private val logger: AndroidLogger,
    private val logTag: String,
    private val retryStrategy: RetryStrategy,
) : ConnectionHandler {

    private var billingClient: BillingClient? = null

    /**
     * One listener serves every start call, so each reconnect attempt reports back here and can
     * schedule the next one.
     */
    private val stateListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            logger
                .withTag(logTag)
                .debug("Billing client disconnected!")

            // Disconnects draw on the same retry budget as failed setups, and only a later
            // successful setup refills it.
            retryStrategy.retryIfNeeded {
                start()
            }
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    logger
                        .withTag(logTag)
                        .debug("Billing client connected!")

                    retryStrategy.reset()
                }

                else -> {
                    logger
                        .withTag(logTag)
                        .error("Billing client failed to connect: $billingResult")

                    retryStrategy.retryIfNeeded {
                        start()
                    }
                }
            }
        }
    }

    /**
     * Without a client the raw state falls back to 0 before conversion, so the log line still has
     * a value.
     */
    private val connectionState: BillingClientConnectionState
        get() = BillingClientConnectionState.from(billingClient?.connectionState ?: 0)

    private val isBillingClientReady: Boolean
        get() = billingClient?.isReady ?: false

    override fun billingClientIfReady(): BillingClient? {
        if (!isBillingClientReady) {
            logger
                .withTag(logTag)
                .error("BillingClient is not ready. ConnectionState = $connectionState.")
            return null
        }

        return billingClient
    }

    override fun end() {
        logger
            .withTag(logTag)
            .debug("Ending BillingClient connection...")

        // Cancelling first stops a pending delayed start from reopening the connection after it is
        // closed. The retry count is left as it is.
        retryStrategy.cancel()
        billingClient?.endConnection()
    }

    override fun initialize(billingClient: BillingClient): ConnectionHandler {
        this.billingClient = billingClient

        return this
    }

    override fun start() {
        // Skipped while ready, so a retry cannot restart a live client. Nothing happens if
        // initialize was never called.
        if (!isBillingClientReady) {
            logger
                .withTag(logTag)
                .debug("Starting BillingClient connection...")

            billingClient?.startConnection(stateListener)
        }
    }
}
