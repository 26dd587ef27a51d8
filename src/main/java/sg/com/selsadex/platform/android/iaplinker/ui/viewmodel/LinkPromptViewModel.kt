/*
 * Drives a purchase-linking prompt: it turns button clicks into a link attempt and publishes the
 * outcome as a UiState flow. Every attempt first checks the network, then either links the
 * verified purchases with the backend, when the user is logged in, or starts a login activity with
 * their order IDs. Retries reuse that path, and the state they set depends on the previous
 * failure. Alongside this, each click and screen change sends an analytics event, and two fields
 * remember the Learn More screen and the last screen name so screen views can be reported again
 * after Learn More closes.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.viewmodel

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresPermission
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.iap.core.LinkPurchasesResult
import sg.com.selsadex.platform.android.iap.core.Purchase
import sg.com.selsadex.platform.android.iaplinker.IAPLinker
import sg.com.selsadex.platform.android.iaplinker.core.AnnotatedLink
import sg.com.selsadex.platform.android.iaplinker.core.LearnMoreSectionClickedData
import sg.com.selsadex.platform.android.iaplinker.updateAuthenticationData
import sg.com.selsadex.platform.android.mysph.login.exceptions.UserCanceledException
import sg.com.selsadex.appbt.utils.isNetworkAvailable
import sg.com.selsadex.platform.android.alvator.core.AlvatorEvent

class LinkPromptViewModel(private val iapLinker: IAPLinker) : ViewModel() {
    /**
     * Starts at Idle and is written only by this class; observers read it through uiState.
     */
    private val mutableUiState = MutableStateFlow<UiState>(UiState.Idle)
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * While true, onScreenChanged reports "learn more" instead of the name it is given;
     * onLearnMoreScreenShown and onLearnMoreScreenDismissed toggle it.
     */
    private var isLearnMoreShown: Boolean = false
    /**
     * Last name passed to onScreenChanged, re-tracked when Learn More is dismissed; stays null
     * until the first onScreenChanged call.
     */
    private var currentScreenName: String? = null


    /**
     * Performs purchase linking with the backend.
     *
     * On success:
     * - Updates authentication data in AuthenticationManager with the response data
     * - Sets UI state to Success
     *
     * On failure:
     * - Logs the error with details
     * - Sets UI state to Error
     *
     * @param verifiedPurchases The list of verified IAP purchases to link
     * @param jwtToken The JWT token for authentication
     */
    private fun performLinkPurchases(
        verifiedPurchases: List<Purchase>,
        jwtToken: String,
    ) {
        // Set initial state based on current state
        mutableUiState.value = when (mutableUiState.value) {
            // The state is set at once, before the request starts, so the UI shows progress
            // immediately; a retry after NetworkError shows RetryingNetworkError, a retry after
            // Error shows Retrying, and anything else shows Loading.
            UiState.NetworkError -> UiState.RetryingNetworkError
            UiState.Error -> UiState.Retrying
            else -> UiState.Loading
        }

        // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared, leaving the
        // state at its loading value.
        viewModelScope.launch {
            val result = iapLinker.iapClient.linkPurchases(
                jwtToken,
                verifiedPurchases
            )

            when (result) {
                is LinkPurchasesResult.Success -> {
                    // Authentication data from the result, including the returned jwtToken, is
                    // written before Success is published.
                    iapLinker.authenticationManager.updateAuthenticationData(
                        jwtToken = result.jwtToken,
                        aoVisitorId = result.aoVisitorId,
                        userType = result.userType,
                        visitorCategory = result.visitorCategory,
                        serviceFlags = result.serviceFlags,
                        subscriberType = result.subscriberType,
                    )
                    mutableUiState.value = UiState.Success
                }

                is LinkPurchasesResult.Error -> {
                    val errorMessage =
                        "Failed to link purchases: ${result.errorType} - ${result.debugMessage}"
                    // Only errorType and debugMessage are logged, never the token.
                    iapLinker.logger.withTag(TAG).error(errorMessage)

                    mutableUiState.value = UiState.Error
                }
            }
        }
    }

    /**
     * Unlike performLinkPurchases, this sets no loading state, so uiState keeps its current value
     * while the login activity runs until the callback fires.
     */
    private fun performLogin(activity: ComponentActivity, orderIds: List<String>) {
        iapLinker.authenticationManager.startLoginActivity(
            activity = activity,
            orderIds = orderIds,
        ) { result ->
            result.onSuccess {
                iapLinker.logger.withTag(TAG).debug("Login successful!")
                viewModelScope.launch {
                    val loginData = iapLinker.authenticationManager.getLoginData()
                    // The == true comparison treats a null loginData the same as purchases not all
                    // being linked.
                    if (loginData?.allPurchasesLinked() == true) {
                        mutableUiState.value = UiState.Success
                    } else {
                        iapLinker.logger.withTag(TAG)
                            .debug("All purchases were not linked!")
                        // In this case uiState is left unchanged and the hosting activity is
                        // closed instead.
                        activity.finish()
                    }
                }
            }

            result.onFailure { exception ->
                when (exception) {
                    is UserCanceledException -> {
                        iapLinker.logger.withTag(TAG)
                            .debug("User prematurely canceled login!")
                        // A user cancel returns to Idle rather than Error, so the prompt is shown
                        // again without the error screen.
                        mutableUiState.value = UiState.Idle
                    }

                    else -> {
                        iapLinker.logger.withTag(TAG)
                            .error(exception, "Failed to login and link account!")
                        // Any other login failure becomes Error, so the next retry shows Retrying.
                        mutableUiState.value = UiState.Error
                    }
                }
            }
        }
    }

    private fun linkPurchasesIfNeeded(
        activity: ComponentActivity,
        verifiedPurchases: List<Purchase>,
        jwtToken: String,
        isUserLoggedIn: Boolean,
    ) {
        // Check network availability before proceeding
        if (activity.isNetworkAvailable().not()) {
            // The network check runs before both branches, so with no connection neither linking
            // nor login starts, and a later retry moves NetworkError to RetryingNetworkError.
            iapLinker.logger.withTag(TAG)
                .error("Network is unavailable. Cannot proceed with linking.")
            mutableUiState.value = UiState.NetworkError
            return
        }

        if (isUserLoggedIn) {
            performLinkPurchases(verifiedPurchases, jwtToken)
        } else {
            // Purchases without an orderId are dropped; for example, IDs "A", null, "B" yield
            // ["A", "B"]. The jwtToken is not used on this login path.
            val orderIds = verifiedPurchases.mapNotNull { it.orderId }
            performLogin(activity, orderIds)
        }
    }

    /**
     * Handles the "Accept and Continue" button click in the prompt.
     * This initiates the linking process, but does NOT complete it.
     * The actual completion depends on whether login is required.
     *
     * @param activity The ComponentActivity driving the UI
     * @param verifiedPurchases The list of verified IAP purchases to link
     * @param jwtToken The JWT token for authentication
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun onAcceptLinkingClicked(
        activity: ComponentActivity,
        verifiedPurchases: List<Purchase>,
        jwtToken: String,
        isUserLoggedIn: Boolean,
    ) {
        // The token itself is never logged, only whether it is empty, while the purchase list is
        // logged through its toString.
        iapLinker.logger.withTag(TAG).debug(
            """
            onAcceptLinkingClicked: 
            isUserLoggedIn=$isUserLoggedIn, 
            verifiedPurchases=$verifiedPurchases, 
            jwtToken=${if (jwtToken.isEmpty()) "<empty>" else "<redacted>"}
            """.singleLine()
        )

        // Analytics Call
        trackClick(clickLabel = "connect")

        // Same path as onRetryLinkingClicked; the two methods differ only in the analytics label
        // and log text.
        linkPurchasesIfNeeded(activity, verifiedPurchases, jwtToken, isUserLoggedIn)
    }

    /**
     * Handles the "Dismiss" / Close button click in the prompt.
     * Only logs and tracks the click; linking is not completed.
     */
    fun onDismissLinkingClicked() {
        iapLinker.logger.withTag(TAG)
            .debug("onDismissLinkingClicked: User dismissed linking prompt")
        // Analytics Call
        trackClick(clickLabel = "close")
    }

    /**
     * Handles the "Why am I seeing this?" link click.
     */
    fun onLearnMoreClicked() {
        iapLinker.logger.withTag(TAG).debug("onLearnMoreClicked: Showing Learn More screen")

        // Analytics Call
        trackClick(clickLabel = "why am i seeing this?")
    }

    /**
     * Handles when the Learn More screen is dismissed.
     * Resets the internal tracking flag for Learn More screen analytics
     * and tracks the current screen again.
     */
    fun onLearnMoreScreenDismissed() {
        iapLinker.logger.withTag(TAG).debug("onLearnMoreScreenDismissed: Learn More screen dismissed")

        // Cleared before re-tracking so that later onScreenChanged calls report their real names
        // again.
        isLearnMoreShown = false
        // Sends a fresh screen view for the screen beneath Learn More; nothing is sent if
        // onScreenChanged was never called.
        currentScreenName?.let { screenName ->
            trackScreenView(screenName = screenName)
        }
    }

    /**
     * Handles when the Learn More screen is shown.
     * Sets the internal tracking flag for Learn More screen analytics.
     */
    fun onLearnMoreScreenShown() {
        iapLinker.logger.withTag(TAG).debug("onLearnMoreScreenShown: Learn More screen shown")

        // Analytics Call
        trackScreenView(screenName = "learn more")

        // Set after the event is launched; until dismissal, every onScreenChanged call re-sends
        // "learn more" while still recording the new name in currentScreenName.
        isLearnMoreShown = true
    }

    /**
     * Handles section click events in the Learn More screen.
     * Tracks button click analytics.
     *
     * @param sectionClickedData Data about the clicked section
     */
    fun onLearnMoreSectionClicked(sectionClickedData: LearnMoreSectionClickedData) {
        iapLinker.logger.withTag(TAG).debug("onLearnMoreSectionClicked: $sectionClickedData")

        // Analytics Call
        trackClick(
            clickLabel = sectionClickedData.section.title.text,
            clickAction = if (sectionClickedData.isExpanded) {
                "expand"
            } else {
                "collapse"
            }
        )
    }

    /**
     * Handles link click events from the text annotations in the UI.
     * Tracks the click with the URL as the click label.
     *
     * @param link The AnnotatedLink that was clicked
     */
    fun onLinkClicked(link: AnnotatedLink) {
        iapLinker.logger.withTag(TAG).debug("onLinkClicked: $link")

        // Analytics Call
        trackClick(clickLabel = link.url)
    }

    /**
     * Handles the "Start Reading" button click in the success state.
     */
    fun onLinkSuccessClicked() {
        iapLinker.logger.withTag(TAG)
            .debug("onLinkSuccessClicked: User clicked on link success")

        // Analytics Call
        trackClick(clickLabel = "start reading")
    }

    /**
     * Handles the reattempt button click in the error state.
     * This allows the user to retry linking after a failure.
     *
     * @param activity The ComponentActivity driving the UI
     * @param verifiedPurchases The list of verified IAP purchases to link
     * @param jwtToken The JWT token for authentication
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun onRetryLinkingClicked(
        activity: ComponentActivity,
        verifiedPurchases: List<Purchase>,
        jwtToken: String,
        isUserLoggedIn: Boolean,
    ) {
        iapLinker.logger.withTag(TAG).debug(
            """
            onRetryLinkingClicked: 
            isUserLoggedIn=$isUserLoggedIn, 
            verifiedPurchases=$verifiedPurchases, 
            jwtToken=${if (jwtToken.isEmpty()) "<empty>" else "<redacted>"}
            """.singleLine()
        )

        // Analytics Call
        trackClick(clickLabel = "try again")

        linkPurchasesIfNeeded(activity, verifiedPurchases, jwtToken, isUserLoggedIn)
    }

    /**
     * Handles screen changes in the UI.
     * This triggers ScreenView analytics to be tracked.
     *
     * If the Learn More screen is shown, calls onLearnMoreScreenShown instead.
     *
     * @param screenName The name of the current screen
     */
    fun onScreenChanged(screenName: String) {
        // Stored before the branch so that dismissal can re-track it even when it arrives while
        // Learn More is showing.
        currentScreenName = screenName
        iapLinker.logger.withTag(TAG).debug("onScreenChanged: $screenName")

        if (isLearnMoreShown) {
            // With the flag set, the event name becomes "iap::learn more" whatever screenName was
            // passed.
            onLearnMoreScreenShown()
        } else {
            trackScreenView(screenName = screenName)
        }
    }

    /**
     * Tracks a click event using AlvatorEvent.CustomAction.
     *
     * @param clickLabel The label of the clicked element
     * @param clickAction The action performed (default: "click")
     */
    private fun trackClick(clickLabel: String, clickAction: String = "click") {
        viewModelScope.launch {
            // The maps are joined with +, so later keys override earlier ones;
            // clickAnalyticsParams' "clickAction" = "click" is replaced by the final map, so a
            // section expand sends "expand".
            iapLinker.alvator.sendEvent(
                AlvatorEvent.CustomAction,
                iapLinker.config.appAnalyticsDataMap() +
                    commonAnalyticsParams +
                    clickAnalyticsParams +
                    mapOf(
                        "clickLabel" to clickLabel,
                        "clickAction" to clickAction,
                    )
            )
        }
    }

    /**
     * Tracks a screen view event using AlvatorEvent.ScreenView.
     *
     * @param screenName The name of the screen being viewed
     */
    private fun trackScreenView(screenName: String) {
        viewModelScope.launch {
            // Both key spellings carry the same prefixed value, for example "learn more" becomes
            // "iap::learn more" under "screenName" and "screen_name".
            iapLinker.alvator.sendEvent(
                AlvatorEvent.ScreenView,
                iapLinker.config.appAnalyticsDataMap() +
                    commonAnalyticsParams +
                    mapOf(
                        "screenName" to screenName.prependWithActivityName(),
                        "screen_name" to screenName.prependWithActivityName(),
                    )
            )
        }
    }

    /**
     * Used only for screen-view names; click labels are sent without the prefix.
     */
    private fun String.prependWithActivityName(): String = "$SCREEN_NAME_PREFIX$this"

    /**
     * Constant parameter maps and strings shared by every event and log call in this class.
     */
    companion object {
        // Analytics parameter maps
        private val commonAnalyticsParams = mapOf(
            "level2SiteName" to "iap",
            "contentType" to "listing",
            "contentCategory" to "free",
        )

        // Used for click analytics events
        private val clickAnalyticsParams = mapOf(
            "clickCategory" to "iap",
            "clickAction" to "click",
        )

        // Used to filter logs in the debug console
        private const val TAG = "IAPLinker.LinkPromptViewModel"

        // Prefix for analytics screen names
        private const val SCREEN_NAME_PREFIX = "iap::"
    }
}
