/*
 * Compose entry points that place ads and recommendation blocks on an article detail screen, each
 * hosting a classic Android view inside AndroidView. The banner and inline ads share one pattern.
 * A remembered BannerAdsView slot holds the ad, and an update block builds the view only when the
 * host layout is empty and the slot is null, then calls into and begin. A DisposableEffect later
 * destroys the view and clears the slot. The inputs that select an ad are used as keys, so
 * changing them tears down the old ad. The product widget and the Taboola block draw their
 * configuration and collaborators from AdsComposablesFactory, and the Taboola block retries failed
 * loads through a counter that a LaunchedEffect watches.
 */
package sg.com.selsadex.app.views.details.compose

import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyratra.android.TBLClassicPage
import com.cyratra.android.TBLClassicUnit
import com.cyratra.android.Taboola
import com.cyratra.android.listeners.TBLClassicListener

import sg.com.selsadex.app.data.source.remote.BffArticleDetailData
import sg.com.selsadex.app.domains.listeners.CustomTargetKeyProvider
import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.moduleads.BannerAdsView
import sg.com.selsadex.moduleads.interfaces.OnAdsListener
import sg.com.selsadex.platform.android.commonutil.androidlogger.TimberLogger
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.config.DefaultContentConfig
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget.RecommendedProductsWidget
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.zaobaoDarkColors
import sg.com.selsadex.theme.zaobaoLightColors

import timber.log.Timber

/**
 * Hosts one banner ad for an ArticleDetail in a full-width RelativeLayout, built by the factory's
 * articleBannerAdsUseCase from the detail and the caller's CustomTargetKeyProvider; a null detail
 * draws nothing.
 */
@Composable
fun ArticleBannerAds(
    detail: ArticleDetail?,
    customTargetKeyProvider: CustomTargetKeyProvider,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val adsComposablesFactory = AdsComposablesFactory
    // Declared before the null check, so this remember call keeps its slot on every composition
    // whichever branch follows.
    val bannerAdView = remember { mutableStateOf<BannerAdsView?>(null) }

    // Returning here also drops the DisposableEffect below from composition, so a detail that
    // turns null runs onDispose and destroys any ad already shown.
    if (detail == null) return

    AndroidView(
        modifier = modifier,
        factory = { ctx ->
            RelativeLayout(ctx).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        },
        update = { layout ->
            // A slot cleared by onDispose leaves its destroyed view in the layout; drop it first.
            if (bannerAdView.value == null) layout.removeAllViews()
            if (layout.childCount == 0 && bannerAdView.value == null) {
                // update runs on the first composition and again on later ones; the empty-layout
                // and null-slot guard lets only the first pass build an ad, so later passes do not
                // stack more ad views into the same layout.
                val adView = adsComposablesFactory.articleBannerAdsUseCase.generate(
                    context,
                    detail,
                    customTargetKeyProvider
                )
                // generate may return null; then nothing is attached and the slot stays null, so
                // the next update pass calls generate again while the layout is still empty.
                adView?.let {
                    it.into(layout)
                    it.begin()
                }
                bannerAdView.value = adView
            }
        }
    )

    // Keyed on detail: a new detail or leaving composition destroys the current ad and clears the
    // slot, so no destroyed view stays in state.
    DisposableEffect(detail) {
        onDispose {
            bannerAdView.value?.let {
                it.destroy()
            }
            bannerAdView.value = null
        }
    }
}

/**
 * Banner variant for BffArticleDetailData plus sentiment keywords; targeting keys come from the
 * factory's own customTargetKeyProvider, and the ad is only created while isCurrentPage is true.
 */
@Composable
fun ArticleBannerAdsBff(
    articleDetail: BffArticleDetailData?,
    sentimentKeywords: String,
    modifier: Modifier = Modifier,
    isCurrentPage: Boolean = true
) {
    val context = LocalContext.current
    val adsComposablesFactory = AdsComposablesFactory
    val bannerAdView = remember { mutableStateOf<BannerAdsView?>(null) }

    if (articleDetail == null) return

    // Keying on documentId discards the AndroidView and the DisposableEffect when the article
    // changes, so the new article starts with a fresh, empty RelativeLayout and the old ad is
    // destroyed by onDispose.
    key(articleDetail.documentId) {
        AndroidView(
            modifier = modifier,
            factory = { ctx ->
                RelativeLayout(ctx).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            },
            update = { layout ->
                // A slot cleared by onDispose leaves its destroyed view in the layout; drop it first.
                if (bannerAdView.value == null) layout.removeAllViews()
                if (isCurrentPage && layout.childCount == 0 && bannerAdView.value == null) {
                    // A page composed while not current keeps an empty layout. When the page later
                    // becomes current, recomposition reruns update with the new value and the ad
                    // is built then. isCurrentPage turning false afterwards does not remove it.
                    val adView = adsComposablesFactory.articleBannerAdsUseCase.generateForBff(
                        context,
                        articleDetail,
                        adsComposablesFactory.customTargetKeyProvider,
                        sentimentKeywords
                    )
                    adView?.let {
                        it.into(layout)
                        it.begin()
                    }
                    bannerAdView.value = adView
                }
            }
        )

        // Keyed on articleDetail itself, so any new value not equal to the previous one runs
        // onDispose even when documentId is unchanged.
        DisposableEffect(articleDetail) {
            onDispose {
                bannerAdView.value?.let {
                    it.destroy()
                }
                bannerAdView.value = null
            }
        }
    }
}

/**
 * Shows one inline ad for a unit and placement, with the given sizes, built by
 * InlineAdsComposablesFactory. A blank adUnitId draws nothing. showAd and isCurrentPage only gate
 * creation and leave the empty container in place.
 */
@Composable
fun ArticleInlineAd(
    adUnitId: String,
    placementId: String,
    sizes: List<String>,
    articleDetail: BffArticleDetailData,
    sentimentKeywords: String,
    modifier: Modifier = Modifier,
    isCurrentPage: Boolean = true,
    showAd: Boolean = true
) {
    val context = LocalContext.current
    val inlineAdView = remember { mutableStateOf<BannerAdsView?>(null) }
    // Keyed on both ids, so switching unit or placement starts again as not loaded and hides the
    // divider and padding until the new ad reports a load.
    val isAdLoaded = remember(adUnitId, placementId) { mutableStateOf(false) }

    if (adUnitId.isBlank()) return

    // The key joins both ids, so changing either gives a new Column, AndroidView and
    // DisposableEffect, and the old effect's onDispose destroys the previous ad.
    key("$adUnitId$placementId") {
        // Outer container: full width
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Divider above the ad, shown once the ad has loaded
            if (isAdLoaded.value) {
                // The divider and the padding below appear only after onAdLoaded, so a pending or
                // failed ad adds no spacing around the empty container.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 16.dp),
                    thickness = 1.dp,
                    color = AppTheme.colors.zaobao.dividerPrimary
                )
            }

            // Ad container: full width
            val adContainerModifier = Modifier
                .fillMaxWidth()
                .then(
                    if (isAdLoaded.value) Modifier.padding(top = 8.dp, bottom = 16.dp) else Modifier
                )

            AndroidView(
                modifier = adContainerModifier,
                factory = { ctx ->
                    RelativeLayout(ctx).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                },
                update = { layout ->
                    if (isCurrentPage && showAd && layout.childCount == 0 && inlineAdView.value == null) {
                        val adView = InlineAdsComposablesFactory.createInlineAd(
                            context = context,
                            adUnitId = adUnitId,
                            placementId = placementId,
                            sizes = sizes,
                            articleDetail = articleDetail,
                            sentimentKeywords = sentimentKeywords
                        )
                        adView?.let {
                            // The listener is set before into and begin, so it is in place before
                            // the view is attached and started. A failure sets isAdLoaded back to
                            // false, removing the divider and padding if an earlier load had shown
                            // them.
                            it.setOnAdsListener(object : OnAdsListener {
                                override fun onAdLoaded(result: AdManagerAdView) {
                                    isAdLoaded.value = true
                                }

                                override fun onAdFailedToLoad(errorCode: Int) {
                                    isAdLoaded.value = false
                                }
                            })
                            it.into(layout)
                            it.begin()
                        }
                        inlineAdView.value = adView
                    }
                }
            )
        }

        // Keyed like the outer key, so a unit or placement change destroys the old ad and clears
        // the slot for the new container's update pass.
        DisposableEffect(adUnitId, placementId) {
            onDispose {
                inlineAdView.value?.let {
                    it.destroy()
                }
                inlineAdView.value = null
            }
        }
    }
}

/**
 * Shows the recommended products widget for the article, styled with the app palette and
 * typography. It returns without drawing when the retail config's isEnabled flag is off.
 */
@Composable
fun ArticleRecommendedProductsWidget(
    articleUrl: String,
    articleDetail: BffArticleDetailData,
    modifier: Modifier = Modifier,
) {
    val adsComposablesFactory = AdsComposablesFactory

    if (!adsComposablesFactory.appConfigManager.zbRetailConfig.isEnabled) {
        return
    }

    // The palette is chosen from the system dark-theme setting on each composition.
    val zaoBaoColors = if (isSystemInDarkTheme()) {
        zaobaoDarkColors
    } else {
        zaobaoLightColors
    }

    // App typography for title and body styles; the other styles keep the Material defaults.
    val sphTypography = MaterialTheme.typography.copy(
        titleLarge = AppTheme.typography.subHeader2.copy(fontSize = 18.sp),
        titleMedium = AppTheme.typography.subHeader3.copy(fontSize = 16.sp),
        titleSmall = AppTheme.typography.label4.copy(fontSize = 12.sp),
        bodyLarge = AppTheme.typography.label2.copy(fontSize = 14.sp),
        bodyMedium = AppTheme.typography.label2.copy(fontSize = 14.sp),
        bodySmall = AppTheme.typography.label4.copy(fontSize = 12.sp)
    )

    // Wrapping the widget in this MaterialTheme makes its Material color slots resolve to app
    // palette colors; slots not listed keep the surrounding scheme's values.
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(
            secondary = zaoBaoColors.textSecondary,
            onSecondaryContainer = zaoBaoColors.buttonSecondary,
            tertiary = zaoBaoColors.textBrandPrimary,
            onTertiaryContainer = zaoBaoColors.textEmphasis,
            background = zaoBaoColors.backgroundPrimary,
            onBackground = zaoBaoColors.textEmphasis,
            surface = zaoBaoColors.backgroundPrimary
        ),
        typography = sphTypography
    ) {
        // The shared recommendedProductsConfig is copied per call with this article's URL, the
        // language code, a divider in the app divider color and an analytics lambda. The lambda
        // builds its map from articleDetail only when the widget invokes it.
        RecommendedProductsWidget(
            logger = TimberLogger(),
            config = adsComposablesFactory.recommendedProductsConfig.copy(
                articleUrl = articleUrl,
                appLanguage = LocaleManager.languageCodeForRecommendedProductsConfig,
                contentConfig = DefaultContentConfig().copy(
                    divider = {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            thickness = 1.dp,
                            color = zaoBaoColors.dividerPrimary
                        )
                    }
                ),
                analyticData = {
                    adsComposablesFactory.analyticHelper.createAnalyticsDataForBffArticleDetail(
                        articleDetail
                    ).toMap()
                }
            ),
            alvator = adsComposablesFactory.alvator,
            modifier = modifier
        )
    }
}

/**
 * Shows Taboola recommendations for the article URL in a TBLClassicUnit. A blank URL draws
 * nothing. Content is fetched only while isCurrentPage is true, and failed loads are retried up to
 * MAX_FETCH_ATTEMPTS times.
 */
@Composable
fun ArticleTaboolaRecommendations(
    articleUrl: String,
    modifier: Modifier = Modifier,
    isCurrentPage: Boolean = true
) {
    if (articleUrl.isBlank()) return

    val configuration = LocalConfiguration.current
    val factory = AdsComposablesFactory
    // On tablets the orientation is one of the remember keys below, so rotating resets the fetch
    // counters and the held unit and page. On other devices the key is the constant
    // ORIENTATION_UNDEFINED, so rotation resets nothing.
    val currentOrientation = if (Utils.isTablet()) {
        configuration.orientation
    } else {
        Configuration.ORIENTATION_UNDEFINED
    }
    val fetchAttempts = remember(articleUrl, currentOrientation) { mutableIntStateOf(0) }
    val taboolaUnitState = remember(articleUrl, currentOrientation) {
        mutableStateOf<TBLClassicUnit?>(null)
    }
    val taboolaPageState = remember(articleUrl, currentOrientation) {
        mutableStateOf<TBLClassicPage?>(null)
    }
    // Starts at -1, below the first fetchAttempts value of 0, so the first effect run always
    // fetches. It records the attempt already fetched, so reruns caused by isCurrentPage flipping
    // do not fetch twice for one attempt.
    val appliedFetchAttempt = remember(articleUrl, currentOrientation) { mutableIntStateOf(-1) }

    // Fetch content once per fetch attempt while this page is current.
    LaunchedEffect(isCurrentPage, taboolaUnitState.value, fetchAttempts.intValue) {
        // The unit is stored only after addUnitToPage succeeds, so a failed build leaves it null
        // and nothing is ever fetched.
        if (!isCurrentPage || taboolaUnitState.value == null) return@LaunchedEffect
        if (appliedFetchAttempt.intValue == fetchAttempts.intValue) return@LaunchedEffect
        appliedFetchAttempt.intValue = fetchAttempts.intValue
        taboolaUnitState.value?.fetchContent()
    }

    // Keyed like the remembered states, so a reset also builds a fresh unit and page.
    key(articleUrl, currentOrientation) {
    AndroidView(
        modifier = modifier,
        factory = { ctx ->
            TBLClassicUnit(ctx, null).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setTargetType("mix")
                try {
                    // The page is kept so onRelease can clear its widgets. If getClassicPage or
                    // addUnitToPage throws, the catch below logs the error, records it to
                    // Crashlytics and leaves the unit out of state.
                    val page = Taboola.getClassicPage(articleUrl, "article").also {
                        taboolaPageState.value = it
                    }
                    page.addUnitToPage(this, TABOOLA_PLACEMENT_NAME, TABOOLA_MODE, 1, object :
                        TBLClassicListener() {
                            override fun onResize(height: Int) {
                                // The resize, success and content-update callbacks each post
                                // requestLayout to the view's message queue, so the WRAP_CONTENT
                                // host is measured again after the callback and its height follows
                                // the loaded content.
                                post {
                                    requestLayout()
                                }
                            }

                            override fun onUnitResize(height: Int) {
                                post {
                                    requestLayout()
                                }
                            }

                            override fun onAdReceiveSuccess() {
                                post {
                                    requestLayout()
                                }
                            }

                            override fun onAdReceiveFail(error: String?) {
                                Timber.w("Taboola failed to load: $error")
                                // Raising the counter changes a LaunchedEffect key, which triggers
                                // one more fetchContent. With a limit of 2, the first failure
                                // moves 0 to 1 and refetches, and the second moves 1 to 2 and
                                // refetches. A third failure leaves 2, so at most three fetches
                                // run.
                                if (fetchAttempts.intValue < MAX_FETCH_ATTEMPTS) {
                                    fetchAttempts.intValue += 1
                                }
                            }

                            override fun onUpdateContentCompleted() {
                                post {
                                    requestLayout()
                                }
                            }

                            override fun onItemClick(
                                placementName: String?,
                                itemId: String?,
                                clickUrl: String?,
                                isOrganic: Boolean,
                                customData: String?
                            ): Boolean {
                                if (!isOrganic) {
                                    return true // default Taboola handling for sponsored tiles
                                }

                                // Organic clicks go through inAppNavigationRuleUseCase tagged with
                                // the Taboola recommendation source. Any exception there is
                                // reported to Crashlytics and falls back to the library's
                                // handling.
                                return try {
                                    Timber.d(
                                        "Taboola click: url=$clickUrl, isOrganic=$isOrganic, placementName=$placementName"
                                    )

                                    clickUrl?.let {
                                        factory.inAppNavigationRuleUseCase.navigate(
                                            context = ctx,
                                            pageURL = it,
                                            productName = From.TABOOLA_RECOMMENDATION.value,
                                        )
                                    }

                                    false // we handled it
                                } catch (e: Exception) {
                                    Timber.e(e, "Failed to handle Taboola click")
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                    true // fallback to Taboola handling
                                }
                            }
                        })
                    // Set last, after page registration succeeded; this state change is what lets
                    // the LaunchedEffect run its first fetch.
                    taboolaUnitState.value = this
                } catch (e: Exception) {
                    Timber.e(e, "Failed to build Taboola unit")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        },
        onRelease = {
            try {
                // Tear-down destroys the unit and then clears every widget on the stored page.
                it.onDestroy()
                taboolaPageState.value?.clearAllWidgets()
                // Identity check: the state is cleared only if it still holds this released unit,
                // so a newer unit stored meanwhile is kept.
                if (taboolaUnitState.value === it) {
                    taboolaUnitState.value = null
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to tear down Taboola unit")
            }
        },
        update = {
            it.requestLayout()
        }
    )
    }
}

/**
 * Placement name and mode passed to addUnitToPage for the single Taboola unit.
 */
private const val TABOOLA_PLACEMENT_NAME = "Below Article Thumbnails"
private const val TABOOLA_MODE = "thumbnails-below"
private const val MAX_FETCH_ATTEMPTS = 2 // limit on retries after a failed load
