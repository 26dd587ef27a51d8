package sg.com.selsadex.app

import android.app.Activity
import sg.com.selsadex.app.views.webView.WebViewActivity
import android.webkit.WebView
import android.content.Intent
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadow.api.Shadow
import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.ConnectedDevicesActivity
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.components.CONNECTED_DEVICE_CURRENT_LABEL_TAG
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.components.CONNECTED_DEVICE_OTHER_LABEL_TAG
import android.os.Build
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlActivity
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageButton
import android.widget.ImageView
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.app.views.details.rxobservers.GiftArticleQuotaResponseObserver
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import sg.com.selsadex.app.views.bnavigation.account.texttospeechsettings.TextToSpeechSettingsActivity
import sg.com.selsadex.app.views.details.ArticleDetailsActivity
import sg.com.selsadex.appbt.inappupdate.InAppUpdate
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.AccountSettingsUseCase
import sg.com.selsadex.appbt.views.bnavigation.home.ViewPagerHomeFragment
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingFragment
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import java.util.Locale

/**
 * The account jobs: sign-in through the redirect (a wrong code, the right one, the fingerprint offer, the marketing consent), sign out from the account tab, the app's version, the article page's read-aloud button and its speed, the
 * in-app review after a share, the update check on start, the onboarding of a first start, a subscriber's connected
 * devices and the device limit's quota screen.
 * Native graphics for every test: a JVM whose Robolectric sandboxes mix legacy and native graphics once crashed in the
 * native runtime, in its native sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest {
    companion object {
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop(0)
        }
    }

    /** The login session outlives the test's Application: the next test starts signed out. */
    @After
    fun signOut() {
        GlobalContext.get().get<LoginManager>().userSession.apply { isUserLogout = true; invalidateUserSession() }
        GlobalContext.get().get<AccountSettingsUseCase>().textToSpeechValue = 1f
        GlobalContext.get().get<BiometricWorker>().permissions = BiometricWorker.STATUS.NOT_REQUESTED
    }

    /** The test's compositions end, and their last frames run: the next tests' account tabs show their rows. */
    @After
    fun endTheCompositions() = endCompositions()

    @Test
    fun signOutReturnsTheAccountTabToItsSignedOutRows() {
        val main = StartApp().run()
        signIn(main)
        val account = openAccountTab(main)
        tap(account, account.getString(AppResources.string.settings_logout))
        pump(60_000) { node(account, account.getString(AppResources.string.settings_login)) != null }
        assertFalse(GlobalContext.get().get<LoginManager>().isUserLoggedIn())
        assertNotNull(node(account, account.getString(AppResources.string.settings_login)))
    }

    @Test
    fun versionRowShowsTheManifestsVersion() {
        val account = openAccountTab(StartApp().run())
        val version = "${account.getString(AppResources.string.version)} 1.0.0.1"
        // The last row: the list scrolls down to it.
        pump(60_000) {
            node(account, version) != null || composeRoots(account.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
                .first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!(0f, 400f) && false
        }
        assertNotNull(node(account, version))
    }

    @Test
    fun speechButtonReadsTheArticleAloudAndStops() {
        // The device speaks the app's language (Robolectric's engine knows none until told).
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE)
        val article = openFirstArticle()
        // The speed the account's text-to-speech setting stores.
        GlobalContext.get().get<AccountSettingsUseCase>().textToSpeechValue = 1.5f
        val engine = readAloud(article)
        assertTrue(shadowOf(engine).spokenTextList.joinToString("").startsWith(firstHeadline()))
        // The engine keeps the rate in hundredths.
        assertEquals(150, ReflectionHelpers.getField<Bundle>(engine, "mParams").getInt("rate"))

        tapButton(article.findViewById(R.id.btnSpeech))
        assertTrue(shadowOf(engine).isStopped)
    }

    @Test
    fun readAloudSpeedDraggedOnItsScreenIsTheArticlesSpeechRate() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE)
        val main = StartApp().run()
        tap(openAccountTab(main), main.getString(AppResources.string.text_to_speech_speed))
        val settings = Robolectric.buildActivity(TextToSpeechSettingsActivity::class.java, started()).setup().get()
        pump()
        // The screen's title reads on its bar.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(settings.findViewById<TextView>(R.id.toolbarTitleTxt).currentTextColor,
            (settings.findViewById<View>(R.id.appBar).background as com.google.android.material.shape.MaterialShapeDrawable).fillColor!!.defaultColor) >= 4.5)
        // The reader drags the bar's thumb (at the normal speed) to its fast end, under the word "Fast".
        val bar = settings.findViewById<View>(R.id.seekBar)
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val y = at[1] + bar.height / 2f
        val time = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to at[0] + bar.width / 3f, MotionEvent.ACTION_MOVE to at[0] + bar.width - 1f, MotionEvent.ACTION_UP to at[0] + bar.width - 1f))
            settings.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, action, x, y, 0))
        find(settings.findViewById(R.id.toolbar)) { it is ImageButton }!!.performClick()
        assertTrue(settings.isFinishing)

        // Back home, the reader opens an article and has it read aloud.
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_home
        val engine = readAloud(openArticle(main, "sg-1001"))
        assertEquals(200, ReflectionHelpers.getField<Bundle>(engine, "mParams").getInt("rate"))
    }

    /** Taps the article page's read-aloud button: the Android engine that reads it. */
    private fun readAloud(article: Activity): TextToSpeech {
        val button = article.findViewById<View>(R.id.btnSpeech)
        tapButton(button)
        // Robolectric's engine speaks at once: the button shows the reading until its last sentence is done.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (!button.isSelected && System.currentTimeMillis() < end) if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        assertTrue(button.isSelected)
        return ReflectionHelpers.getField(GlobalContext.get().get<sg.com.selsadex.texttospeech.TextToSpeech>(), "tts")
    }

    @Test
    fun aFinishedShareAsksForAnInAppReview() {
        val article = openFirstArticle()
        article.findViewById<View>(R.id.btnShare).performClick()
        shadowOf(article).receiveResult(shadowOf(article).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        pump()
        // Play's review service is asked; the Play Store is not on this machine, so no review shows.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { it.msg.contains("requestInAppReview") })
    }

    @Test
    fun startChecksForAnUpdateAndStartsItsFlow() {
        // The Play Store is not on this machine: Play's own stand-in offers an update.
        val store = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(2) }
        loadKoinModules(module { single { InAppUpdate(store, get()) } })
        StartApp().run()
        assertTrue(store.isConfirmationDialogVisible)
    }

    @Test
    fun aDownloadedUpdateOffersTheRestartWhichCompletesIt() {
        val store = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(2) }
        loadKoinModules(module { single { InAppUpdate(store, get()) } })
        val main = StartApp().run()
        // The reader takes the flexible update, and Play downloads it.
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        pump(10_000) { main.findViewById<View>(com.google.android.material.R.id.snackbar_action)?.isShown == true }
        val message = main.getString(R.string.app_update_downloaded_msg)
        assertTrue(find(main.window.decorView) { it is TextView && it.isShown && it.text.toString() == message } != null)
        val restart = main.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        assertEquals(main.getString(R.string.reload_app), restart.text.toString())
        restart.performClick()
        assertTrue(store.isInstallSplashScreenVisible)
    }

    @Test
    fun firstStartShowsTheOnboardingBeforeHome() {
        val main = StartApp().run(firstStart = true) as FragmentActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        fun shown() = host.childFragmentManager.primaryNavigationFragment
        assertEquals(OnBoardingFragment::class.java, shown()?.javaClass)
        assertFalse(main.findViewById<View>(R.id.bottomNavView).isShown)
        // Its steps: welcome, notifications (not now), then sign in, subscribe or go on.
        for (step in listOf(R.id.welcomeClick, R.id.skipClick, R.id.continueClick)) {
            pump(60_000) { main.findViewById<View>(step).isShown && !main.findViewById<View>(R.id.progressContainer).isShown }
            main.findViewById<View>(step).performClick()
        }
        pump(60_000) { shown() is ViewPagerHomeFragment }
        assertEquals(ViewPagerHomeFragment::class.java, shown()?.javaClass)
        assertTrue(main.findViewById<View>(R.id.bottomNavView).isShown)
    }

    @Test
    fun subscribersConnectedDevicesListTheReadersOtherDevices() {
        signInElsewhere("Tablet")
        val main = StartApp().run()
        signIn(main, subscriber = true)
        val account = openAccountTab(main)
        assertDevicesListThisOneAnd(account, "Tablet")
    }

    /** The account tab's connected-devices row lists this device under its title, by its name, then [other] with its Sign out. */
    private fun assertDevicesListThisOneAnd(account: Activity, other: String) {
        tap(account, account.getString(AppResources.string.connected_devices))
        val devices = Robolectric.buildActivity(ConnectedDevicesActivity::class.java, started()).setup().get()
        pump(60_000) { node(devices, other) != null }
        fun words(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::words)
        fun section(tag: String) = words(composeRoots(devices.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag })
        val here = section(CONNECTED_DEVICE_CURRENT_LABEL_TAG)
        assertEquals(devices.getString(AppResources.string.connected_current_device_title), here[0])
        assertTrue(here[1], here[1].contains(Build.MODEL))
        assertEquals(listOf(other, devices.getString(AppResources.string.connected_devices_logout)), section(CONNECTED_DEVICE_OTHER_LABEL_TAG))
    }

    @Test
    fun subscribersGiftDrawerShowsTheQuotaAndSendsAGiftLink() {
        val main = StartApp().run()
        signIn(main, subscriber = true)
        // The newest paid article, first in the home tab's Business feed.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        val page = openArticle(main, "bz-3001")
        // The gift entry shows its picture and word; a touch opens the gift drawer.
        val icon = find(page.window.decorView) { it.id == R.id.giftIcon && it.isShown } as ImageView
        val word = find(page.window.decorView) { it.id == R.id.giftText && it.isShown } as TextView
        assertTrue(icon.drawable != null && icon.width > 0 && word.text.isNotEmpty() && word.width > 0)
        touch(find(page.window.decorView) { it.id == R.id.giftLayout && it.isShown }!!)
        val quota = page.getString(AppResources.string.gift_article_subscriber_no_of_article_to_share, 5)
        pump(60_000) { node(page, quota) != null }
        // At the end of its bottom line, the info button shows; a touch at its middle opens the gift FAQ.
        val label = node(page, page.getString(AppResources.string.gift_article_subscriber_generate_url_info_label))!!.boundsInWindow
        val info = composeRoots(page.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.run { left >= label.right && top < label.center.y && bottom > label.center.y }
        }
        assertTrue("${info.boundsInWindow}", info.boundsInWindow.width > 0 && info.boundsInWindow.height > 0)
        touch(page.window.decorView, info)
        assertOpensGiftFaq(shadowOf(page).nextStartedActivity)
        tap(page, page.getString(AppResources.string.gift_article_send_button))
        pump(60_000) { shadowOf(page).peekNextStartedActivityForResult() != null }
        val sent = shadowOf(page).nextStartedActivityForResult.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("gift="))
    }

    @Test
    fun signedOutGiftEntryAsksToSignInEachTimeAndItsSignInStartsTheSignIn() {
        val main = StartApp().run()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        val page = openArticle(main, "bz-3001")
        val entry = find(page.window.decorView) { it.id == R.id.giftLayout && it.isShown }!!
        val signIn = page.getString(AppResources.string.gift_article_login_button)
        fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && node(it.window!!.decorView, signIn) != null }
        // A touch on the gift entry shows the sign-in dialog; a touch on the info icon at the end of its bottom line opens the
        // gift FAQ; its close (the cross) closes it; a second touch shows it again.
        touch(entry)
        pump(60_000) { dialog() != null }
        val root = dialog()!!.window!!.decorView
        snapshot(root, "gift-sign-in-dialog")
        fun icon(description: String) = composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.first {
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) && it.parent?.config?.getOrNull(SemanticsActions.OnClick) != null
        }
        val info = icon(page.getString(AppResources.string.gift_article_sender_dialog_title))
        assertTrue("${info.boundsInWindow}", info.boundsInWindow.width > 0 && info.boundsInWindow.height > 0)
        touch(root, info)
        assertOpensGiftFaq(shadowOf(page).nextStartedActivity)
        assertNotNull(dialog())
        touch(root, icon(page.getString(R.string.icon)))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        touch(entry)
        pump(60_000) { dialog() != null }
        // Its sign-in button starts the sign-in: the sign-in screen opens.
        tap(dialog()!!.window!!.decorView, signIn)
        assertEquals(LoginRedirectUrlActivity::class.java.name, started()?.component?.className)
    }

    @Test
    fun aGiftQuotaCheckAnsweredByAGatewayErrorPageReportsAnError() {
        val state = SingleLiveEvent<GiftArticleUseCase.GiftArticleState>()
        val page = "<html><body>502 Bad Gateway</body></html>".toResponseBody("text/html".toMediaType())
        GiftArticleQuotaResponseObserver(MutableStateFlow(null), state).onError(HttpException(Response.error<Any>(502, page)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("${state.value}", state.value is GiftArticleUseCase.GiftArticleState.Error)
    }

    @Test
    fun signInPastTheDeviceLimitSignsAChosenDeviceOut() {
        // The stand-in's reader may be signed in on two devices.
        signInElsewhere("Tablet")
        signInElsewhere("Laptop")
        val main = StartApp().run()
        signIn(main, subscriber = true) { page ->
            pump(60_000) { node(page, "Tablet") != null }
            // The quota screen: Tablet's check box (before its name), continue, and the dialog's continue.
            val nodes = composeRoots(page.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            nodes.take(nodes.indexOfFirst { it.id == node(page, "Tablet")!!.id })
                .last { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
            pump()
            val next = page.getString(AppResources.string.device_limit_continue).uppercase()
            tap(page, next)
            tap(ShadowDialog.getLatestDialog().window!!.decorView, next)
        }
        assertTrue(GlobalContext.get().get<LoginManager>().isUserLoggedIn())
        // The devices list: this device, and Laptop, which stays signed in.
        assertDevicesListThisOneAnd(openAccountTab(main), "Laptop")
    }

    @Test
    fun signInWithAWrongCodeStaysSignedOutAndWithTheRightCodeSignsIn() {
        // On a data file of our own without the optional consent reader.
        val data = File("target/news-no-consent-reader.json")
        data.writeText(JSONObject(File("stubs/server/news.json").readText()).apply { remove("consentReader") }.toString())
        val own = NewsServer.start(0, data.toPath())
        val shipped = System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${own.address.port}/")
        try {
            val main = StartApp().run()
            val manager = GlobalContext.get().get<LoginManager>()
            // The stand-in refuses the code: the login screen says so, and its button ends it.
            signIn(main, "wrong-code") {
                pump(60_000) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
                val dialog = ShadowAlertDialog.getLatestAlertDialog()
                assertTrue("${shadowOf(dialog).message}", "${shadowOf(dialog).message}".contains("Invalid username and/or password"))
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            assertFalse(manager.isUserLoggedIn())
            signIn(main)
            assertTrue(manager.isUserLoggedIn())
        } finally {
            System.setProperty(ServerSetting.PROPERTY, shipped)
            own.stop(0)
        }
    }

    @Test
    fun signInOffersFingerprintSignInWhichTheReaderDeclines() {
        signIn(StartApp().run(), fingerprint = true) { page ->
            // The headline, then the buttons, each with its words, on the offer and then on the dialog after its Cancel.
            fun shown() = listOf(R.id.textViewTouchIDHeadline, R.id.buttonCancel, R.id.buttonEnable, R.id.buttonGotIt)
                .mapNotNull { id -> find(ShadowDialog.getLatestDialog().window!!.decorView) { it.id == id && it.isShown } as TextView? }
            for (words in listOf(listOf(R.string.biometric_title, R.string.biometric_negative_cancel_button, R.string.turn_on),
                listOf(R.string.biometric_disabled_title, R.string.touch_id_denied_ok))) {
                pump(60_000) { shown().size == words.size }
                assertEquals(words.map { page.getString(it) }, shown().map { it.text.toString() })
                shown()[1].performClick()
                pump()
            }
        }
        assertTrue(GlobalContext.get().get<LoginManager>().isUserLoggedIn())
    }

    @Test
    fun signInOffersFingerprintSignInWhichTheReaderTurnsOn() {
        signIn(StartApp().run(), fingerprint = true) { page ->
            fun shown(id: Int) = find(ShadowDialog.getLatestDialog().window!!.decorView) { it.id == id && it.isShown && it.width > 0 } as TextView?
            pump(60_000) { shown(R.id.buttonEnable) != null }
            shown(R.id.buttonEnable)!!.performClick()
            // A recognised finger: the dialog reads its headline, line and button, and the button closes it.
            pump(60_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            pump(60_000) { shown(R.id.buttonGotIt) != null }
            val words = listOf(R.id.textViewTouchIDHeadline to R.string.biometric_enabled_title,
                R.id.textViewTouchIDDescription to R.string.biometric_enabled_msg, R.id.buttonGotIt to R.string.biometric_ok)
            assertEquals(words.map { page.getString(it.second) }, words.map { shown(it.first)!!.text.toString() })
            val dialog = ShadowDialog.getLatestDialog()
            shown(R.id.buttonGotIt)!!.performClick()
            assertFalse(dialog.isShowing)
        }
        assertTrue(GlobalContext.get().get<LoginManager>().biometricEnabled())
    }

    @Test
    fun signInAsANewReaderAsksForMarketingConsentWhoseCloseGoesOnWithTheSignIn() {
        // The stand-in's new reader is asked for consent at sign-in.
        signIn(StartApp().run(), "new-reader-code") { login ->
            pump(60_000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.imageButtonClose)?.isShown == true }
            val dialog = ShadowDialog.getLatestDialog()
            val page = dialog.findViewById<View>(R.id.webView)
            val close = dialog.findViewById<ImageButton>(R.id.imageButtonClose)
            // The page fills the dialog below its close button, which sits at its top end corner with its picture (Robolectric's
            // web view keeps no frame: its measured size).
            val dialogView = page.parent as View
            assertEquals(listOf(dialogView.width, dialogView.height - close.bottom), listOf(page.measuredWidth, page.measuredHeight))
            assertEquals(listOf(dialogView.width, 0), listOf(close.right, close.top))
            assertNotNull(close.drawable)
            tapButton(close)
            pump()
            assertFalse(dialog.isShowing)
            // The sign-in goes on: with no fingerprint to offer, the login screen closes.
            pump(10_000) { login.isFinishing }
            assertTrue(login.isFinishing)
        }
    }

    @Test
    fun faqShowsItsBackButtonAndTitleAndItsErrorPageWhoseButtonOpensTheBrowser() {
        val account = openAccountTab(StartApp().run())
        val faq = account.getString(R.string.faq)
        pump(60_000) {
            node(account, faq) != null || composeRoots(account.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
                .first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!(0f, 400f) && false
        }
        tap(account, faq)
        val intent = started()!!
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        // The stand-in answers the page's address with 404; the web view hands that to its client.
        val url = intent.getStringExtra("KEY_DEEPLINK_URL")!!
        val web = screen.findViewById<WebView>(R.id.webView)
        val status = loadAnswer(web, url)
        pump()
        snapshot(screen.window.decorView, "faq")
        // The bar: the back button's picture, the page's title beside it; below it the error page, its button opening the page.
        val back = screen.findViewById<ImageButton>(R.id.btnBack)
        val title = screen.findViewById<TextView>(R.id.title)
        val open = screen.findViewById<TextView>(R.id.errorOpenInBrowserBtn)
        assertApart(listOf(back, title, open))
        assertTrue(status == 404 && back.drawable != null && title.text.isNotEmpty() && title.text.toString() == intent.getStringExtra("KEY_DEEPLINK_TITLE") && back.right <= title.left)
        touch(open)
        val browser = shadowOf(screen).nextStartedActivity ?: started()
        assertEquals(listOf(Intent.ACTION_VIEW, url), listOf(browser.action, browser.dataString))
        touch(back)
        assertTrue(screen.isFinishing)
    }

    /** [intent] opens the site's gift FAQ (the gift tab of its FAQ page) in the browser's tab. */
    private fun assertOpensGiftFaq(intent: Intent?) =
        assertEquals(listOf(Intent.ACTION_VIEW, "https://www.newsportal.example/faq?platform=android&tab=gift"), listOf(intent?.action, intent?.dataString))

    /** Opens the home feed's first article, as a reader's tap on its card does, once its page shows it. */
    private fun openFirstArticle(): Activity = openArticle(StartApp().run(), "sg-1001")

    /** Opens the article [id] from the main screen's feed, as a reader's tap on its card does, once its page shows it. */
    private fun openArticle(main: Activity, id: String): Activity {
        fun title() = find(main.window.decorView) { it is TextView && it.id == R.id.txtTitle && it.text == headline(id) && it.isShown }
        pump(60_000) { title() != null }
        val title = title()!!
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val article = Robolectric.buildActivity(ArticleDetailsActivity::class.java, started()).setup().get()
        pump(60_000) { find(article.window.decorView) { it.id == R.id.articleTitle && it.isShown && (it as TextView).text.isNotEmpty() } != null }
        return article
    }

    private fun firstHeadline() = headline("sg-1001")

    private fun headline(id: String) = JSONObject(File("stubs/server/news.json").readText()).getJSONArray("articles").let { articles ->
        (0 until articles.length()).map { articles.getJSONObject(it) }.first { it.getString("id") == id }.getString("headline")
    }

    /** A reader's tap: the button reports only a pressed tap. */
    private fun tapButton(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
    }

    /**
     * Signs the reader in from the account tab's sign-in row: the sign-in page in the browser comes back to the app's
     * redirect address with the auth [code], [steps] answer the login screen, and its result goes back to [main]. A
     * [subscriber] is the stand-in's registered reader made a paying one here; the device has a [fingerprint] sensor or none.
     */
    private fun signIn(main: Activity, code: String = "test-reader-code", subscriber: Boolean = false, fingerprint: Boolean = false, steps: (Activity) -> Unit = {}) {
        Shadow.extract<ShadowBiometricManager>(main.getSystemService(BiometricManager::class.java)).setCanAuthenticate(fingerprint)
        tap(openAccountTab(main), main.getString(AppResources.string.settings_login))
        val request = started()!!
        val login = Robolectric.buildActivity(LoginRedirectUrlActivity::class.java, request).setup()
        pump()
        val redirect = Uri.parse(started()!!.dataString).getQueryParameter("redirect_uri")
        login.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("$redirect?code=$code")))
        steps(login.get())
        pump(60_000) { login.get().isFinishing }
        if (subscriber) GlobalContext.get().get<LoginManager>().userSession.run { invalidateUserSession(); saveUserType("zb_premium") }
        shadowOf(main).receiveResult(request, shadowOf(login.get()).resultCode, shadowOf(login.get()).resultIntent)
        // Robolectric does not pause the main screen under the login screen: the reader goes home, and the account tab
        // opened again lists the rows of the reader signed in.
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_home
        pump()
    }

    /** The reader signs in on another of its devices, named [device]. */
    private fun signInElsewhere(device: String) = stand("oauth/mysph/login", """{"authCode":"test-reader-code","deviceId":"$device","deviceName":"$device"}""")

    /** Every device of the reader signs out at the stand-in: the next test's sign-in counts against no device limit. */
    @After
    fun signOutEverywhere() {
        val devices = JSONObject(URL(System.getProperty(ServerSetting.PROPERTY) + "oauth/mysph/checkdevice").readText()).getJSONArray("data")
        for (i in 0 until devices.length()) stand("auth/my-sph/logout", """{"deviceId":"${devices.getJSONObject(i).getString("deviceId")}"}""")
    }

    private fun stand(path: String, body: String) = (URL(System.getProperty(ServerSetting.PROPERTY) + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }
        responseCode
    }

    private fun openAccountTab(main: Activity): Activity {
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.navigation_account
        pump()
        return main
    }
}
