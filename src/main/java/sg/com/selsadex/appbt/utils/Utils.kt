/*
 * Holds app-wide helpers in a singleton that keeps the application Context, so init must run
 * before any function that reads applicationContext (device id, resources, connectivity, version,
 * tablet flags), or the lateinit property throws. Device and build facts from getDeviceId,
 * getAndroidOSName, getAppVersionName, networkType and the tablet flags feed three outputs: the
 * login parameter map, the OAuthLoginRequest and the feedback e-mail body. The publication config
 * from ProductConfig steers article id trimming, page and gift checks, and the final shape of
 * subscription URLs. The rest are stateless string, URL, map and UUID conversions, plus hand-offs
 * to a custom tab or the seamless-login web view, Crashlytics and Gson.
 */
package sg.com.selsadex.appbt.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.UrlQuerySanitizer
import android.os.Build
import android.provider.Settings
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URI
import java.net.URL
import java.util.Date
import java.util.UUID
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.appendNewLine
import sg.com.selsadex.appbt.domains.push.PushDataManager
import sg.com.selsadex.appbt.model.ArticleDetail
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.model.Keyword
import sg.com.selsadex.app.pushnotification.firebase.model.NotificationPayload
import sg.com.selsadex.appbt.views.bnavigation.sectionfeed.listeners.SectionFragmentType
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import org.koin.java.KoinJavaComponent
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.UserType
import sg.com.selsadex.network.model.login.OAuthLoginRequest
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.platformdata.enums.Publication
import sg.com.selsadex.platformdata.enums.PublicationConfig
import timber.log.Timber

/**
 * The object keeps a Context in a static field; init stores the application context rather than
 * the caller's, so no activity is held.
 */
@SuppressLint("StaticFieldLeak")
object Utils {

    /**
     * Read by most functions below; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Context

    fun init(context: Context) {
        // Taking applicationContext here means any Context, even an Activity, can be passed in.
        applicationContext = context.applicationContext
    }

    /**
     * Matches a host against a domain or any of its subdomains, ignoring case and a trailing dot
     * on the host and dots at both ends of the domain. Example: host "A.B.C." becomes "a.b.c" and
     * domain ".b.c" becomes "b.c", so it matches via the ".b.c" suffix, while "xb.c" fails because
     * the dot is required. An empty or blank domain never matches.
     */
    private fun isHostOrSubdomain(host: String, domain: String): Boolean {
        val normalizedHost = host.lowercase().trimEnd('.')
        val normalizedDomain = domain.trim().lowercase().trim('.')
        return normalizedDomain.isNotEmpty() &&
            (normalizedHost == normalizedDomain || normalizedHost.endsWith(".$normalizedDomain"))
    }

    /**
     * Takes null because callers may reach their finally block before a connection exists; a
     * failing disconnect is only logged and never rethrown.
     */
    private fun disconnectSafely(urlConnection: HttpURLConnection?) {

        if (urlConnection != null) {
            try {
                urlConnection.disconnect()
            } catch (e: Exception) {
                Timber.e(e, "Failed to safely disconnect from ${urlConnection.url}")
            }
        }
    }

    /**
     * Compares only the author ids under each key, so two maps whose authors differ in other
     * fields still count as equal.
     */
    fun areAuthorMapsEqual(map1: Map<Long, Author>, map2: Map<Long, Author>): Boolean {
        // Check if both maps have the same number of entries
        if (map1.size != map2.size) return false

        // Loop through the entries of the first map
        for ((key, value1) in map1) {
            // Try to get the corresponding entry from the second map
            val value2 = map2[key]

            // Compare the ids of the authors
            if (value2 == null || value2.id != value1.id) {
                return false
            }
        }

        // If we've gone through all entries and found no differences, the maps are equal
        return true
    }

    /**
     * Returns the trimmed text after the last slash, so "x/abc" gives "abc", but any query stays
     * attached: "x/abc?t=5" gives "abc?t=5". Input without a slash gives "".
     */
    fun extractYoutubeVideoId(url: String): String {
        return if (url.contains("/")) {
            val tempUrl = url.substring(url.lastIndexOf("/") + 1)
            tempUrl.trim()
        } else {
            ""
        }
    }

    /**
     * Drops the first and last characters, expected to be brackets, and splits the rest on commas
     * without trimming, so "[a,b]" gives ["a","b"] and "[a, b]" gives ["a"," b"]. Strings of
     * length two or less, such as "[]", give an empty list.
     */
    fun getAdsSizesList(adsSizes: String): List<String> {
        return if (adsSizes.length > 2) {
            val formattedAdsSizes = adsSizes.substring(1, adsSizes.length - 1)
            formattedAdsSizes.split(",")
        } else {
            emptyList()
        }
    }

    /**
     * Maps API levels 9 to 21 to their Build.VERSION_CODES names; any other level falls to the
     * generic form, so level 33 gives "Android_33".
     */
    fun getAndroidOSName(): String {
        val sdkVersion = AndroidUtils.versionSDKInt

        return when (sdkVersion) {
            9 -> "GINGERBREAD"
            10 -> "GINGERBREAD_MR1"
            11 -> "HONEYCOMB"
            12 -> "HONEYCOMB_MR1"
            13 -> "HONEYCOMB_MR2"
            14 -> "ICE_CREAM_SANDWICH"
            15 -> "ICE_CREAM_SANDWICH_MR1"
            16 -> "JELLY_BEAN"
            17 -> "JELLY_BEAN_MR1"
            18 -> "JELLY_BEAN_MR2"
            19 -> "KITKAT"
            20 -> "KITKAT_WATCH"
            21 -> "LOLLIPOP"
            else -> "Android_$sdkVersion"
        }
    }

    /**
     * Joins the version name and version code with a dot, e.g. name "5.2" and code 120 give
     * "5.2.120"; getSemanticVersionName relies on this by cutting after the last dot. A missing
     * package gives "".
     */
    fun getAppVersionName(context: Context = applicationContext): String {
        return try {
            val packageManager = context.packageManager
            val packageName = context.packageName
            val packageInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    packageManager.getPackageInfo(
                        packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                else
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(packageName, 0)
            // longVersionCode exists from API 28 (P); older releases read the int versionCode.
            @Suppress("DEPRECATION")
            if (AndroidUtils.versionSDKInt >= Build.VERSION_CODES.P)
                "${packageInfo.versionName}.${packageInfo.longVersionCode}"
            else
                "${packageInfo.versionName}.${packageInfo.versionCode}"
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /** The version name alone ("5.2"), as web pages ask for it; "" if the package is not found. */
    fun getSemanticVersionName(context: Context = applicationContext): String =
        getAppVersionName(context).substringBeforeLast('.')

    /**
     * Only for the config in the first branch, removes the first "<enum name>_" found anywhere in
     * the id, ignoring case: for a name N, "n_123" gives "123". Every other config returns the id
     * unchanged.
     */
    fun getArticleIdWithoutPubName(articleId: String): String {
        val publicationConfig = ProductConfig.getPublicationConfig()

        return when (publicationConfig) {
            PublicationConfig.ST -> articleId.replaceFirst(
                publicationConfig.name + "_",
                "",
                true
            )

            else -> articleId
        }
    }

    /**
     * Opens a blocking connection, so it must not run on the main thread. The connection is
     * wrapped by both the New Relic and Firebase Performance instrumentation before use. Any
     * failure, including a bad URL or undecodable data, leaves the result null, and the finally
     * block always releases the connection.
     */
    fun getBitmapFromUrl(urlString: String): Bitmap? {
        var bitmap: Bitmap? = null
        var httpURLConnection: HttpURLConnection? = null
        try {
            httpURLConnection = FirebasePerfUrlConnection.instrument(
                URLConnectionInstrumentation.openConnection(URL(urlString).openConnection())
            ) as HttpURLConnection

            // doInput is set before connect, since connection settings cannot change once
            // connected.
            httpURLConnection.doInput = true
            httpURLConnection.connect()
            bitmap = BitmapFactoryInstrumentation.decodeStream(httpURLConnection.inputStream)
        } catch (e: Exception) {
        } finally {
            disconnectSafely(httpURLConnection)
        }
        return bitmap
    }

    fun getDeviceId(): String {
        // Returns the Settings.Secure ANDROID_ID, which is used as the device id for login
        // parameters, the OAuth request, the feedback body and one subscription URL variant.
        return Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Builds the body for callers holding this module's PushDataManager, passing its deviceID
     * property as the push id.
     */
    fun getFeedbackEmailBodyTemplate(
        loginManager: LoginManager,
        pushDataManager: PushDataManager,
        storageProvider: StorageProvider
    ): String = feedbackEmailBody(loginManager, pushDataManager.deviceID, storageProvider)

    /** The same body for the app family's callers, whose push data is the app family's PushDataManager. */
    fun getFeedbackEmailBodyTemplate(
        loginManager: LoginManager,
        pushDataManager: sg.com.selsadex.app.domains.push.PushDataManager,
        storageProvider: StorageProvider
    ): String = feedbackEmailBody(loginManager, pushDataManager.getDeviceID(), storageProvider)

    /** Opens the feedback e-mail to the support address, its body as getFeedbackEmailBodyTemplate gives it. */
    fun launchFeedbackEmail(
        context: Context,
        loginManager: LoginManager,
        pushDataManager: sg.com.selsadex.app.domains.push.PushDataManager,
        storageProvider: StorageProvider,
        activityLauncher: ActivityLauncher
    ) {
        // Recipients and subject come from string resources; the launcher receives them with the
        // body built below.
        activityLauncher.launchEmailIntent(
            context,
            context.getString(R.string.settings_email_feedback_recipients),
            context.getString(R.string.cs_email_subject),
            getFeedbackEmailBodyTemplate(loginManager, pushDataManager, storageProvider)
        )
    }

    /**
     * Assembles the diagnostic block that both template overloads return; only the push id differs
     * between them.
     */
    private fun feedbackEmailBody(loginManager: LoginManager, pushId: String, storageProvider: StorageProvider): String {
        val deviceType: String = if (isTablet()) "Tablet" else "Phone"
        // An empty visitor id is written as "NIL" so the line never ends blank.
        val tempVisitorId =
            if (loginManager.userSession.visitorId.isEmpty()) "NIL" else loginManager.userSession.visitorId

        val builder = StringBuilder()

        // Puts five empty lines before the divider, so the body opens with blank space above the
        // diagnostic block.
        repeat(5) { builder.appendLine() }
        builder.appendNewLine("-----------------------------------------------------------")
        builder.appendNewLine(
            applicationContext.resources.getString(
                R.string.feedback_email_message
            )
        )
        builder.appendNewLine("")
        builder.appendNewLine("User Type: ${getSubscriberType(loginManager.userType)}")
        builder.appendNewLine("User ID: ${loginManager.userSession.username}")
        builder.appendNewLine("Visitor ID: $tempVisitorId")
        builder.appendNewLine("Device ID: ${getDeviceId()}")
        builder.appendNewLine("Push ID: $pushId")
        // networkType() may return null when there is no active network, and the template then
        // prints "null".
        builder.appendNewLine("Network Type: ${networkType()}")
        builder.appendNewLine("OS Version: ${getAndroidOSName()}")
        builder.appendNewLine("Device Code: $deviceType")
        // Shows the full "name.code" form, not the semantic version name.
        builder.appendNewLine("App Version: ${getAppVersionName()}")
        // The value is read from shared storage under the key "css_version" each time the body is
        // built.
        builder.appendNewLine("CSS Version: ${storageProvider.getString("css_version")}")
        builder.appendNewLine(applicationContext.resources.getString(R.string.feedback_app_content))
        builder.appendNewLine("-----------------------------------------------------------")
        builder.appendNewLine("")

        return builder.toString()
    }

    /**
     * Uses the same fields and formats as makeOktaLoginRequest, so both login paths describe the
     * device identically.
     */
    fun getLoginParams(): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        params["servicecode"] = ProductConfig.getPublicationConfig().serviceCode
        params["deviceid"] = getDeviceId()
        // Manufacturer and model are joined by two spaces, matching makeOktaLoginRequest.
        params["devicename"] = Build.MANUFACTURER + "  " + Build.MODEL
        params["osname"] = getAndroidOSName()
        params["osversion"] = Build.VERSION.RELEASE
        params["appname"] = ProductConfig.getPublicationConfig().appName
        params["appversion"] = getAppVersionName()
        // Uses the isTabletForLogin resource, not isTablet, so the device code can differ from the
        // layout tablet flag.
        if (isTabletForLogin()) {
            params["devicecode"] = "TABLET"
        } else {
            params["devicecode"] = "SPHONE"
        }
        return params
    }

    /**
     * Gives "home" only for the first child of the main fragment in the ZaoBao publication; every
     * other combination, including other publications, gives "listing".
     */
    fun getPageValue(childPosition: Int, fragmentType: SectionFragmentType): String {
        return if ((ProductConfig.getPublicationConfig().publication == Publication.ZaoBao())
            && (fragmentType == SectionFragmentType.MAIN_FRAGMENT)
            && (childPosition == 0)
        ) {
            "home"
        } else {
            "listing"
        }
    }

    /**
     * Gives "yes" only when the user is logged out and the article is paid; logged-in users always
     * get "no".
     */
    fun getPaywallHitValue(loginManager: LoginManager, articleDetail: ArticleDetail) =
        if (loginManager.isUserLoggedIn().not() && articleDetail.isPaid) "yes" else "no"

    /**
     * Registers only the requested key, so other parameters are ignored; its value passes the
     * URL-and-space-legal sanitizer. A missing key gives "".
     */
    fun getQueryParamValue(url: String, key: String): String {
        val sanitizer = UrlQuerySanitizer()
        sanitizer.registerParameter(key, UrlQuerySanitizer.getUrlAndSpaceLegal())
        sanitizer.parseUrl(url)
        return sanitizer.getValue(key) ?: ""
    }

    /**
     * PAID and LITE both count as subscribers ("Y"); any type other than those and REGISTERED
     * gives "N".
     */
    fun getSubscriberTag(userType: UserType): String {
        return when (userType) {
            UserType.PAID, UserType.LITE -> "Y"
            UserType.REGISTERED -> "R"
            else -> "N"
        }
    }

    /**
     * Uses the same grouping as getSubscriberTag, with readable labels for the feedback e-mail.
     */
    fun getSubscriberType(userType: UserType): String {
        return when (userType) {
            UserType.PAID, UserType.LITE -> "Subscriber"
            UserType.REGISTERED -> "Registered"
            else -> "Anonymous"
        }
    }

    /**
     * Lowercases each keyword, turns spaces into hyphens and joins them with commas, then drops
     * the trailing comma. Example: ["Hong Kong","Trade"] gives "hong-kong,trade"; an empty list
     * gives "".
     */
    fun getTags(list: List<Keyword>): String {
        var strKeyword = ""
        for (keyword in list) {
            val temp = StringBuilder(strKeyword)
            temp.append(keyword.name.replace(" ", "-").lowercase()).append(',')
            strKeyword = temp.toString()
        }

        if (strKeyword.isNotEmpty()) {
            strKeyword = strKeyword.substring(0, strKeyword.length - 1)
            return strKeyword
        }
        return strKeyword
    }

    /**
     * UUID.fromString throws IllegalArgumentException on malformed input; nothing here catches it.
     */
    fun getUUIDFromString(inputStr: String): UUID {
        return UUID.fromString(inputStr)
    }

    fun getUrlWithoutParameters(url: String): String {
        return try {
            val uri = URI(url)
            URI(uri.scheme, uri.authority, uri.path, null, null).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            url
        }
    }

    fun isFullGestureNavigationEnabled(): Boolean {
        val resources = applicationContext.resources
        return try {
            // getIdentifier returns 0 when the framework does not define this resource, so the
            // check below also needs a positive id.
            val mode = resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
            (mode > 0) && (resources.getInteger(mode) == 2)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Only the BT config can report a gift URL. It checks for a parameter named "gift" with any
     * value, and a parse error gives false.
     */
    fun isGiftArticleUrl(url: String): Boolean {
        var giftArticle = false
        if (ProductConfig.getPublicationConfig() == PublicationConfig.BT) {
            try {
                val sanitizer = UrlQuerySanitizer()
                // Without this flag the sanitizer would drop unregistered parameters such as
                // "gift", and hasParameter would always be false.
                sanitizer.allowUnregisteredParamaters = true
                sanitizer.parseUrl(url)
                giftArticle = sanitizer.hasParameter("gift")
            } catch (e: Exception) {
            }
        }
        return giftArticle
    }

    /**
     * Anything other than SUCCESS, such as missing, outdated or disabled services, counts as
     * unavailable.
     */
    fun isGooglePlayServicesAvailable(): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS
    }

    /**
     * Chooses between the seamless-login web view and a custom tab. Only the first URL taken from
     * the input is checked against the hosts resource, but both paths receive the original
     * externalUrl.
     */
    fun launchWebView(
        activityContext: Context,
        loginManager: LoginManager,
        externalUrl: String,
        webViewUtil: WebViewUtil,
        sectionTitle: String?
    ) {
        val extractedUrls = sg.com.selsadex.dalvovik.utils.Utils.extractURL(externalUrl)

        // When no URL can be found in the text, the raw string goes straight to a custom tab.
        if (extractedUrls.isEmpty()) {
            webViewUtil.launchCustomTab(activityContext, externalUrl)
            return
        }

        val needSeamlessLogin = try {
            val urlObj = URL(extractedUrls[0])
            // Each configured entry is matched as a domain, so its subdomains also get seamless
            // login.
            activityContext.resources.getStringArray(R.array.hosts_for_seamless_login_webview)
                .any { host -> isHostOrSubdomain(urlObj.host, host) }
        } catch (e: MalformedURLException) {
            Timber.i(externalUrl)
            FirebaseCrashlytics.getInstance().recordException(e)
            false
        } catch (e: Exception) {
            Timber.i(externalUrl)
            Timber.e(e)
            false
        }

        if (needSeamlessLogin) {
            // The launcher is looked up through Koin at call time and receives the user's JWT so
            // the web page can sign in.
            KoinJavaComponent.get<ActivityLauncher>(ActivityLauncher::class.java).launchSeamlessLoginWebViewActivity(
                activityContext,
                externalUrl,
                loginManager.jwtToken,
                sectionTitle
            )
        } else {
            webViewUtil.launchCustomTab(activityContext, externalUrl)
        }
    }

    fun makeOktaLoginRequest(): OAuthLoginRequest {

        val deviceType = if (isTabletForLogin()) "TABLET" else "SPHONE"
        val deepLinkScheme = applicationContext.getString(R.string.web_login_deeplink_scheme)
        val deepLinkHost = applicationContext.getString(R.string.web_login_deeplink_host)
        val deeplinkUrl = "$deepLinkScheme://$deepLinkHost"

        return OAuthLoginRequest(
            appName = ProductConfig.getPublicationConfig().appName,
            appVersion = getAppVersionName(),
            deviceCode = deviceType,
            deviceId = getDeviceId(),
            deviceName = Build.MANUFACTURER + "  " + Build.MODEL,
            osName = getAndroidOSName(),
            osVersion = Build.VERSION.RELEASE,
            serviceCode = ProductConfig.getPublicationConfig().serviceCode,
            redirectUri = deeplinkUrl
        )
    }

    /**
     * UNKNOWN covers an active network that is neither Wi-Fi nor cellular; the absence of any
     * active network is reported as null instead.
     */
    enum class NetworkType {
        WIFI,
        MOBILE,
        UNKNOWN
    }

    @SuppressLint("NewApi")
    fun networkType(): NetworkType? {
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var networkType: NetworkType? = null

        if (AndroidUtils.versionSDKInt >= Build.VERSION_CODES.M) {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?: return null
            return when {
                // Wi-Fi is tested before cellular, so a network reporting both transports gives
                // WIFI.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    NetworkType.WIFI
                }

                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    NetworkType.MOBILE
                }

                else -> {
                    NetworkType.UNKNOWN
                }
            }
        } else {
            // Releases before API 23 use the older NetworkInfo type; a null info skips this block
            // and leaves the result null.
            connectivityManager.activeNetworkInfo?.run {
                return when (type) {
                    ConnectivityManager.TYPE_WIFI -> {
                        NetworkType.WIFI
                    }

                    ConnectivityManager.TYPE_MOBILE -> {
                        NetworkType.MOBILE
                    }

                    else -> {
                        NetworkType.UNKNOWN
                    }
                }
            }
        }
        return networkType
    }

    /**
     * Converts the string map to JSON and back so Gson fills NotificationPayload fields by key
     * name. Any parse failure yields a default NotificationPayload instead of an exception.
     */
    fun parseNotificationPayload(mapData: Map<String, String>): NotificationPayload {
        return try {
            val gson = Gson()
            val payload = gson.toJson(mapData)
            gson.fromJson(payload, NotificationPayload::class.java)
        } catch (e: Exception) {
            NotificationPayload()
        }
    }

    fun sendCrashlyticsLog(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Picks a base URL per UtmType, where only MENU and PAYWALL switch to the offer URL when
     * isOfferSub is true. The utm_content value then gets a device suffix, so "<v>" becomes
     * "<v>-<device value>". Publication rules then rewrite the result.
     */
    fun subscriptionUrl(utmType: UtmType, isOfferSub: Boolean = false): String {
        var subURl: String

        when (utmType) {
            UtmType.ONBOARD -> {
                subURl =
                    "https://shop.news.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=sph-publication&utm_source=app-zb&utm_content=${UtmType.ONBOARD.value}"
            }

            UtmType.MYSPH_LOGIN -> {
                subURl =
                    "https://shop.news.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=sph-publication&utm_source=app-zb&utm_content=${UtmType.MYSPH_LOGIN.value}"
            }

            UtmType.ZB_LOGIN -> {
                subURl =
                    "https://shop.news.example/chinese-3-months-99-cents-promotion/?utm_campaign=cn3in1399&utm_medium=sph-publication&utm_source=app-zb&utm_content=${UtmType.ZB_LOGIN.value}"
            }

            UtmType.MENU -> {
                subURl = if (isOfferSub) {
                    "https://shop.news.example/chinese-3-months-99-cents-promotion/?utm_campaign=cn3in1399&utm_medium=sph-publication&utm_source=app-zb&utm_content=${UtmType.MENU.value}"
                } else {
                    "https://shop.news.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=sph-publication&utm_source=app-zb&utm_content=${UtmType.MENU.value}"
                }
            }

            UtmType.PAYWALL -> {
                subURl = if (isOfferSub) {
                    "https://shop.news.example/chinese-3-months-99-cents-promotion/?utm_campaign=cn3in1399&utm_medium=sph-publication&utm_source=app-zb&utm_content=${UtmType.PAYWALL.value}"
                } else {
                    "https://shop.news.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=sph-publication&utm_source=paywall-app-zb&utm_content=${UtmType.PAYWALL.value}"
                }
            }

            UtmType.EPAPER -> {
                subURl =
                    "https://shop.news.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=sph-publication&utm_source=app-zb&utm_content=${UtmType.EPAPER.value}"
            }

            UtmType.FREE_ARTICLE_TOP -> {
                subURl =
                    "https://shop.news.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=sph-publication&utm_source=app-zb&utm_content=${UtmType.FREE_ARTICLE_TOP.value}"
            }

            UtmType.FREE_SUBS -> {
                subURl =
                    "https://shop.news.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=sph-publication&utm_source=app-zb&utm_content=${UtmType.FREE_SUBS.value}"
            }

            UtmType.PAY_END_OF_ARTICLE -> {
                subURl =
                    "https://shop.news.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=sph-publication&utm_source=app-zb&utm_content=${UtmType.PAY_END_OF_ARTICLE.value}"
            }

            UtmType.FREE_END_OF_ARTICLE -> {
                subURl =
                    "https://shop.news.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=sph-publication&utm_source=app-zb&utm_content=${UtmType.FREE_END_OF_ARTICLE.value}"
            }
        }

        // The universal variant is built from the URL without the device suffix
        val baseUrl = subURl

        // Uses the login tablet flag, so the suffix follows isTabletForLogin rather than isTablet.
        subURl = if (isTabletForLogin()) {
            "$subURl-${UtmDeviceType.TABLET.value}"
        } else {
            "$subURl-${UtmDeviceType.PHONE.value}"
        }

        val currentPublication = ProductConfig.getPublicationConfig().publication

        when (currentPublication) {
            Publication.StraitsTimes() -> {
                // Replaces the device-suffixed URL entirely and adds the device id as an extra
                // query parameter.
                subURl = "$baseUrl-${UtmDeviceType.UNIVERSAL.value}&deviceId=${getDeviceId()}"
            }

            Publication.ZaoBao() -> {
                when (utmType) {
                    UtmType.MENU -> {
                        // replace changes every occurrence of the MENU value in the whole URL, not
                        // only the utm_content one, and the device suffix after it is kept.
                        subURl = subURl.replace(
                            oldValue = UtmType.MENU.value,
                            newValue = "subscribebutton-menu-bottomleft"
                        )
                    }

                    else -> {}
                }
            }

            else -> {}
        }
        return subURl
    }

    fun getRandomUUID(): String {
        return UUID.randomUUID().toString()
    }

    fun getStringResource(resId: Int): String {
        return applicationContext.resources.getString(resId)
    }

    fun isTablet(): Boolean {
        // The safe call makes a null Resources read as a phone instead of throwing.
        return applicationContext.resources?.getBoolean(R.bool.isTablet) ?: false
    }

    fun isTabletForLogin(): Boolean {
        // Reads a separate resource from isTablet, so the login device code and the layout flag
        // can disagree.
        return applicationContext.resources.getBoolean(R.bool.isTabletForLogin)
    }

    /**
     * An install that was never updated; the developer switch "fresh_install_return_false" makes it
     * answer false.
     */
    fun isFreshInstall(): Boolean {
        // StorageProvider is fetched from Koin on each call, so Koin must be started before this
        // runs.
        val storageProvider = KoinJavaComponent.get<StorageProvider>(StorageProvider::class.java)
        // The developer switch is checked first, so when it is set the package lookup below never
        // runs.
        if (storageProvider.getBoolean("fresh_install_return_false", false)) return false
        val info = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
        // An update moves lastUpdateTime past firstInstallTime, so equality means the app has not
        // been updated since install.
        return info.firstInstallTime == info.lastUpdateTime
    }

    /**
     * Follows isTablet, the same flag as the feedback e-mail's device code and getRealtimeDbUrl.
     */
    fun getPlatformValue(): String {
        return if (isTablet()) {
            "tablet"
        } else {
            "phone"
        }
    }

    fun getRealtimeDbUrl(): String {
        // The database URL depends on the layout tablet flag, so phones and tablets read separate
        // databases.
        return if (isTablet())
            "https://tablet-db.realtime.example/"
        else
            "https://phone-db.realtime.example/"
    }

    fun getDateFromEpoch(timestamp: Long): Date {
        // Expects seconds and multiplies by 1000 for Date's milliseconds, e.g. 90 gives a Date
        // 90,000 ms after the epoch; passing milliseconds would land 1000 times too far.
        return Date(timestamp * 1000)
    }
}
