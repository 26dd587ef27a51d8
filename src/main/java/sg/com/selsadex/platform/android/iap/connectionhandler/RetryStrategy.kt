package sg.com.selsadex.platform.android.iap.connectionhandler

/** When to run an action again after it failed. */
interface RetryStrategy {
    fun retryIfNeeded(retryAction: () -> Unit)

    fun reset()

    fun cancel()
}
