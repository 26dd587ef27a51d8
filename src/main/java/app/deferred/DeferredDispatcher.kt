/*
 * Builds a zero-argument function whose result depends on an integer code: each call to invoke
 * switches on kind, casts the one captured value to the type that branch expects, and either
 * performs a side effect or returns a derived value. The branches fall into a few groups: UI
 * actions that finish or go back from a screen, analytics and settings calls, iterators over
 * arrays and other containers, and Koin parameter holders built from fragment or application
 * state. kind and captured must be paired correctly by whoever builds the dispatcher, because
 * every branch except 10 casts without checking first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.deferred

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.welredor.android.WelredorSdk
import kotlin.time.AbstractLongTimeSource
import kotlinx.collections.immutable.PersistentList
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.appbt.BTApplication
import sg.com.selsadex.app.LauncherActivity
import sg.com.selsadex.app.R
import sg.com.selsadex.app.analytic.TaggingParam
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.app.pushnotification.PaperBoyRepo
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.author.AuthorFragment
import sg.com.selsadex.app.views.author.AuthorParam
import sg.com.selsadex.app.views.bnavigation.account.AccountFragment
import sg.com.selsadex.app.views.bnavigation.account.BaseAccountFragment
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.ConnectedDevicesActivity
import sg.com.selsadex.app.views.bnavigation.account.readingsettings.ReadingSettingsActivity
import sg.com.selsadex.app.views.bnavigation.account.viewholders.TopLayoutViewHolder
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfViewImpl
import sg.com.selsadex.app.views.bnavigation.home.HomeFragment
import sg.com.selsadex.app.views.bnavigation.home.listeners.HomeViewListenerImpl
import sg.com.selsadex.app.views.bnavigation.home.viewpagerhome.BaseViewPagerHomeFragment
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.FeedType
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.data.impl.analytics.BioAuthResultAnalytics
import sg.com.selsadex.loginmodule.data.weblogin.WebLoginModuleParams
import sg.com.selsadex.loginmodule.states.PromptBioDialogState
import sg.com.selsadex.network.model.login.AppParams
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperOnboardingCarouselScreenData
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperTabData
import sg.com.selsadex.platformdata.models.network.Section
import timber.log.Timber

// Runs the deferred action selected by [kind] against the [captured] object.
class DeferredDispatcher(
    val captured: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Each branch casts captured as its first step, so a kind paired with an object of the wrong
     * type fails with a ClassCastException. Any kind outside 0 to 28, including a negative one,
     * reaches the else branch.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(): Any? =
        when (kind) {
            // Reads the "dfp" entry from the current activations; if the key is absent, the result
            // is an empty list of strings instead of null.
            0 -> (captured as WelredorSdk).getCurrentActivations()["dfp"] ?: emptyList<String>()
            // Returns the reading taken from the time source at this moment.
            1 -> (captured as AbstractLongTimeSource).read()
            2 -> {
                // Reports the biometric prompt result as true, using the login manager held by the
                // dialog state; the branch then yields Unit.
                BioAuthResultAnalytics.send((captured as PromptBioDialogState).loginManager, true)
                Unit
            }
            // If no reader club listener is set, the safe call skips the click and the branch
            // still returns Unit.
            3 -> {
                (captured as TopLayoutViewHolder).readerClubListener?.readerClubEntryPointClicked()
                Unit
            }
            // Kinds 4 to 11 each produce an iterator over the captured container, cast to that
            // container's own array or collection type.
            4 -> (captured as DoubleArray).iterator()
            5 -> (captured as CharArray).iterator()
            6 -> (captured as FloatArray).iterator()
            7 -> (captured as BooleanArray).iterator()
            8 -> (captured as Array<*>).iterator()
            9 -> (captured as Iterable<*>).iterator()
            // Returns captured unchanged with no cast, so a null captured value comes back as
            // null.
            10 -> captured
            11 -> (captured as CharSequence).iterator()
            12 -> {
                // The application supplies the redirect scheme and host from its string resources,
                // so captured must be the application instance.
                val application = captured as BTApplication
                AppParams.Builder()
                    .setAppId("YOUR_APP_ID")
                    .setAppName(ProductConfig.publication.appName)
                    .setAppVersion(Utils.getAppVersionName())
                    .setPublication("ZB")
                    .setServiceCode(ProductConfig.publication.serviceCode)
                    .setRedirectUriScheme(application.getString(R.string.web_login_deeplink_scheme))
                    .setRedirectUriHost(application.getString(R.string.web_login_deeplink_host))
                    .build()
            }
            // Wraps the web login parameters in a Koin parameter holder.
            13 -> parametersOf(captured as WebLoginModuleParams)
            14 -> {
                Timber.d(">>> User clicked retry, resetting flags and refetching configurations")
                val activity = captured as LauncherActivity
                // The four flags are cleared before fetchConfigurations runs, so the new fetch and
                // the navigation that follows start from an unfetched, not-yet-navigated state.
                activity.configFetched = false
                activity.remoteConfigFetched = false
                activity.loginConfigFetched = false
                activity.hasNavigated = false
                activity.fetchConfigurations()
                Unit
            }
            15 -> (captured as PaperBoyRepo).loginManager.jwtToken
            // The state's value is cast to Boolean, so a null or non-Boolean value throws here.
            16 -> (captured as State<*>).value as Boolean
            17 -> {
                val fragment = captured as AuthorFragment
                // If arguments or the key are missing, 0 is passed to FeedType.parse.
                val type = FeedType.parse(fragment.arguments?.getInt("views.sectionfeed.key_type") ?: 0)
                // Prefers the section's feed unless it is blank and otherwise uses its name, so
                // feed "  " with name "Markets" gives "Markets". A missing section or a null name
                // gives "".
                val feed = fragment.arguments?.getParcelable<Section>("views.sectionfeed.key_section")?.let { section ->
                    (if (section.feed.isNotBlank()) section.feed else section.name) ?: ""
                } ?: ""
                // Each missing argument below falls back to 0L or "".
                val authorId = fragment.arguments?.getLong("views.author.author_id") ?: 0L
                val sectionName =
                    fragment.arguments?.getParcelable<Section>("views.sectionfeed.key_section")?.name ?: ""
                val authorName = fragment.arguments?.getString("views.author.author_name") ?: ""
                val authorAlias = fragment.arguments?.getString("views.author.author_alias") ?: ""
                val taggingFrom = fragment.arguments?.getString("views.sectionfeed.key_tagging_from") ?: ""
                val taggingParam = TaggingParam(sectionName, taggingFrom)
                val authorParam = AuthorParam(authorId, authorName, authorAlias)
                // Koin parameters are positional, so this order of section, type, feed, tagging
                // and author must match the order in which the consuming definition reads them.
                // The section's feed is built from the alias, so alias "abc" gives "app/v1/abc",
                // and a missing alias gives "app/v1/".
                parametersOf(
                    Section(feed = "app/v1/$authorAlias", source = "bff", name = authorName),
                    type,
                    feed,
                    taggingParam,
                    authorParam,
                )
            }
            18 -> {
                val fragment = captured as AccountFragment
                // Each .value is read here, so the fragment's dependencies are resolved at the
                // moment the parameters are built.
                parametersOf(
                    fragment,
                    fragment.zbReaderClubAnalyticManager.value,
                    fragment.loginManager.value,
                    fragment.inAppNavigationRuleUseCase.value,
                )
            }
            19 -> {
                val fragment = captured as BaseAccountFragment
                parametersOf(fragment, fragment.viewModel)
            }
            20 -> {
                (captured as ConnectedDevicesActivity).onBackPressed()
                Unit
            }
            21 -> {
                (captured as ReadingSettingsActivity).finish()
                Unit
            }
            22 -> {
                ((captured as DownloadedPdfViewImpl).view?.context as? AppCompatActivity)?.finish()
                Unit
            }
            23 -> {
                (captured as AppCompatActivity).finish()
                Unit
            }
            24 -> {
                // Every element must be EPaperTabData or the cast throws; first() throws on an
                // empty list, so the state starts at the first tab's pub.
                val pubs = (captured as PersistentList<*>).map { (it as EPaperTabData).pub }
                mutableStateOf(pubs.first())
            }
            25 -> (captured as LoginManager).jwtToken
            // Returns the number of onboarding pages.
            26 -> (captured as EPaperOnboardingCarouselScreenData).pageData.size
            27 -> {
                val fragment = captured as HomeFragment
                // Notifications are enabled first, and only then is the opt-in recorded for
                // analytics.
                fragment.settingsNotificationUseCase.value.enableNotification(true)
                fragment.onBoardingAnalyticManager.value.sendPushNotificationOption(true)
                Unit
            }
            28 -> {
                val listener = captured as HomeViewListenerImpl
                // Performs the same enable-then-report sequence as kind 27, this time through the
                // listener's own use cases.
                listener.settingsNotificationUseCase.value.enableNotification(true)
                listener.onBoardingAnalyticManager.value.sendPushNotificationOption(true)
                Unit
            }
            else -> parametersOf(captured as BaseViewPagerHomeFragment)
        }
}
