/*
 * Refreshes the host's authentication state, then decides whether and which prompt to show before
 * handing prompt screens to a shared holder and launching the prompt UI. launchLinkFlow is the
 * public entry point: it updates authentication, builds one screen config, creates the success,
 * error and network-error screens, and chooses a link or login main screen. promptLinkPurchases
 * carries that choice to the main dispatcher. It writes the screens into the process-wide
 * ScreenHolder and then calls the launcher, so each new flow replaces the previous flow's screens.
 */
package sg.com.selsadex.platform.android.iaplinker.linkflow

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.maskEmail
import sg.com.selsadex.platform.android.iap.core.IdpfPromptType
import sg.com.selsadex.platform.android.iaplinker.IAPLinker
import sg.com.selsadex.platform.android.iaplinker.PromptScreenParameters
import sg.com.selsadex.platform.android.iaplinker.config.ScreenConfigParameters
import sg.com.selsadex.platform.android.iaplinker.core.PromptScreen
import sg.com.selsadex.platform.android.iaplinker.ui.activity.LinkPromptActivityLauncher
import sg.com.selsadex.platform.android.iaplinker.ui.activity.LinkPromptActivityLauncherImpl
import sg.com.selsadex.platform.android.iaplinker.ui.activity.ScreenHolder
import sg.com.selsadex.platform.android.iaplinker.updateAuthenticationData

/**
 * Flow handler of the IAP linker module.
 *
 * This class orchestrates the contract between the host app and the link/login prompt UI:
 * - update the authentication state
 * - decide which prompt should be shown
 * - populate [ScreenHolder] with the prompt screens
 * - launch the prompt UI through [linkPromptActivityLauncher]
 *
 * Prompt UI wiring is done on [mainDispatcher] because it touches [ScreenHolder] and launches
 * Activity-backed UI.
 */
public class LinkFlowHandlerImpl(
    private val iapLinker: IAPLinker,
    private val linkPromptActivityLauncher: LinkPromptActivityLauncher = LinkPromptActivityLauncherImpl(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : LinkFlowHandler {

    /**
     * Stores the given screens in [ScreenHolder] and launches the prompt UI.
     */
    private suspend fun promptLinkPurchases(
        activity: ComponentActivity,
        launchParameters: LinkPromptActivityLauncher.LaunchParameters,
        screen: PromptScreen,
        successScreen: PromptScreen,
        errorScreen: PromptScreen,
        networkErrorScreen: PromptScreen
    ) {
        // The holder is filled before launch is called, so the screens are already stored when the
        // UI is started. Because ScreenHolder is shared, a concurrent or later call overwrites
        // these values.
        withContext(mainDispatcher) {
            ScreenHolder.iapLinker = iapLinker
            ScreenHolder.mainScreen = screen
            ScreenHolder.successScreen = successScreen
            ScreenHolder.errorScreen = errorScreen
            ScreenHolder.networkErrorScreen = networkErrorScreen
            linkPromptActivityLauncher.launch(activity, launchParameters)
        }
    }

    /**
     * Updates the authentication data and launches the link or login prompt.
     *
     * @param activity owning [ComponentActivity] used to launch the prompt UI.
     * @param linkFlowParameters host-supplied IAP and authentication state for the current
     * flow request.
     * @param promptScreenParameters host-app parameters used to build the prompt screens.
     */
    override suspend fun launchLinkFlow(
        activity: ComponentActivity,
        linkFlowParameters: LinkFlowHandler.LinkFlowParameters,
        promptScreenParameters: PromptScreenParameters
    ) {
        // Refresh the authentication data first.
        with(linkFlowParameters) {
            // This runs before the NONE check, so authentication data is refreshed even when no
            // prompt will be shown.
            iapLinker.authenticationManager.updateAuthenticationData(
                jwtToken,
                aoVisitorId,
                userType,
                visitorCategory,
                serviceFlags,
                providerType,
                subscriberType
            )
        }

        // A NONE prompt type stops here, before any screen is built or the main dispatcher is
        // touched.
        if (linkFlowParameters.promptType == IdpfPromptType.NONE) return

        // Build a single config object shared by all prompt builders.
        val screenConfigParameters = with(linkFlowParameters) {
            // The email is read after the update above, so it reflects the new authentication
            // data. If there is no login data or no email, an empty string is passed to maskEmail
            // instead of null.
            ScreenConfigParameters(
                verifiedPurchases,
                iapLinker.authenticationManager.getLoginData()?.emailAddress.orEmpty().maskEmail()
            )
        }

        // These three outcome screens are built once and used by both branches below. Only the
        // main screen differs between the branches.
        val successScreen = promptScreenParameters.successPromptScreen(screenConfigParameters)
        val errorScreen = promptScreenParameters.errorPromptScreen(screenConfigParameters)
        val networkErrorScreen = promptScreenParameters.networkErrorPromptScreen(screenConfigParameters)

        // Missing login data counts as not logged in, which routes the flow to the login prompt.
        val isLoggedIn = iapLinker.authenticationManager.getLoginData()?.isLoggedIn() ?: false

        // LOGIN always gets the login prompt. Any other non-NONE type gets the link prompt only
        // when the user is logged in. For example, a non-LOGIN type with isLoggedIn true launches
        // with flag true and the link screen, while the same type with isLoggedIn false launches
        // with false and the login screen.
        if (linkFlowParameters.promptType != IdpfPromptType.LOGIN && isLoggedIn) {
            // Logged-in users get the link prompt directly.
            promptLinkPurchases(
                activity,
                LinkPromptActivityLauncher.LaunchParameters(
                    linkFlowParameters.jwtToken,
                    true,
                    linkFlowParameters.verifiedPurchases
                ),
                promptScreenParameters.linkPromptScreen(screenConfigParameters),
                successScreen,
                errorScreen,
                networkErrorScreen
            )
        } else {
            // Anonymous or login-only paths get the login prompt.
            promptLinkPurchases(
                activity,
                LinkPromptActivityLauncher.LaunchParameters(
                    linkFlowParameters.jwtToken,
                    false,
                    linkFlowParameters.verifiedPurchases
                ),
                promptScreenParameters.loginPromptScreen(screenConfigParameters),
                successScreen,
                errorScreen,
                networkErrorScreen
            )
        }
    }
}
