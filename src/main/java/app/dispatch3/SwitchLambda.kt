/*
 * Bundles many unrelated one-argument callbacks into one Function1, choosing the behavior by
 * caseId and feeding it three captured values plus the argument passed at invocation. Each case
 * casts the captured values and the argument to the types it needs and does one job. The jobs
 * include parsing a decrypted classified-ads XML file, placing ad overlay views, reporting
 * impressions, filling analytics fields, handling taps on annotated text, and mapping login and
 * logout responses to listener calls. Each case returns a value or Unit. The caller must pair each
 * caseId with captured values and an argument of the matching types, because a mismatch fails at a
 * cast with a ClassCastException. Any caseId outside 0 to 21 runs the final logout handler.
 */
package app.dispatch3

import android.content.Context
import android.util.TypedValue
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.io.File
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.collections.immutable.PersistentList
import lambdas.GridSpanLambda
import org.xmlpull.v1.XmlPullParser
import sg.com.selsadex.app.analytic.ImpressionState
import sg.com.selsadex.app.data.source.remote.ArticleListingResponse
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AlvatorInitializer
import sg.com.selsadex.app.reorderablemenu.reorderable.ReorderableState
import sg.com.selsadex.app.views.bnavigation.account.clearcache.UiEventHandler
import sg.com.selsadex.app.views.bnavigation.article.ArticleListUiState
import sg.com.selsadex.app.views.bnavigation.article.LazyListLoadingProgressIndicator
import sg.com.selsadex.app.views.bnavigation.article.articleItemContent
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.repo.DownloadedPdfRepoImpl
import sg.com.selsadex.app.views.bnavigation.epaper2.Epaper2ViewModel
import sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedViewModel
import sg.com.selsadex.app.views.brightcove.BrightCoveViewImpl
import sg.com.selsadex.app.views.brightcove.BrightcoveCaptionData
import sg.com.selsadex.app.views.compose.MobileBannerTabletItems
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.app.views.compose.data.ZbHomePageBannerData
import sg.com.selsadex.app.views.compose.horizontalThumbnailItem
import sg.com.selsadex.app.views.details.listeners.AuthorClickListener
import sg.com.selsadex.app.views.reorderablemenu.ReorderableMenuScreenCallbacks
import sg.com.selsadex.app.views.reorderablemenu.ReorderableMenuViewModel
import sg.com.selsadex.app.views.shortvideo.ShortVideoViewImpl
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.core.data.ContentCategory
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.bigbrother.core.data.VisitorCategory
import sg.com.selsadex.fileprocessing.main.Athena
import sg.com.selsadex.loginmodule.callbacks.LoginListener
import sg.com.selsadex.loginmodule.data.impl.ExpiryException
import sg.com.selsadex.loginmodule.data.impl.LoginAPIAdapter
import sg.com.selsadex.loginmodule.data.impl.LogoutException
import sg.com.selsadex.loginmodule.data.login.ProcessLogoutCallback
import sg.com.selsadex.loginmodule.external.data.BiometricWorker
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.network.model.login.CheckDeviceResponse
import sg.com.selsadex.network.model.login.LogoutRequest
import sg.com.selsadex.network.model.login.LogoutResponse
import sg.com.selsadex.network.util.NetworkUtil
import sg.com.selsadex.dalvovik.domains.ClassifiedXmlParser
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.Download
import sg.com.selsadex.dalvovik.models.ZipDownload
import sg.com.selsadex.dalvovik.utils.Utils
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperTabData
import sg.com.selsadex.platform.android.alvator.config.NeuronConfig
import sg.com.selsadex.platform.android.alvator.config.AlvatorConfig
import sg.com.selsadex.platform.android.alvator.core.AnalyticsServiceType
import sg.com.selsadex.platform.android.alvator.core.with
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.webviewads.AdsJavascriptInterface
import sg.com.selsadex.webviewads.databinding.AdsBinding
import sg.com.selsadex.webviewads.model.ArticleDetailAdItem

/**
 * Stores only three captured values and a case selector, so every case reads its inputs from these
 * fields and the invoke argument.
 */
class SwitchLambda(firstWith: Any?,
		val caseId: Int,
		secondWith: Any?,
		thirdWith: Any?
) : Function1<Any?, Any?> {

	/**
	 * The captured values have no fixed type, and each case reads them differently: case 0 treats
	 * firstArg as a file path, while case 1 treats it as an ads JavaScript interface.
	 */
	val firstArg: Any? = firstWith
	val secondArg: Any? = secondWith
	val thirdArg: Any? = thirdWith

	/**
	 * Lets callers pass two strings first and the case id third; it only reorders them, so
	 * firstWith becomes firstArg and secondWith becomes secondArg.
	 */
	constructor(firstWith: String?, secondWith: String?, caseId: Int, thirdWith: Any?) :
		this(firstWith as Any?, caseId, secondWith, thirdWith)

	/**
	 * The result is whatever the chosen case ends with: a list, the unchanged argument, a
	 * Modifier, a data object or Unit.
	 */
	override fun invoke(arg: Any?): Any? {
		return when (caseId) {
			0 -> {
        // Case 0 ignores the invoke argument and returns the list of classified entries parsed
        // from the decrypted file.
        val filePath = firstArg as String
        val pdfDate = secondArg as String
        val classifiedParser = thirdArg as ClassifiedXmlParser
        
        val encFile = File(filePath)
        // Stops before any decryption when the encrypted file is missing.
        if (!encFile.exists()) throw FileNotFoundException("$filePath not found")
        // The decrypted copy sits beside the source with a prefix, so /data/ads.xml gives
        // /data/decrypt-ads.xml; it lasts only until the finally block below deletes it.
        val oldXmlFile = File(encFile.parent, "decrypt-${encFile.name}")
        // The date string and the encrypted file go to the decryptor, and run writes the plain XML
        // to the temporary path.
        val decryptor = Athena.decryptOldXml(pdfDate, encFile)
        decryptor.run(oldXmlFile.absolutePath)
        val classifiedList = ArrayList<ClassifiedData>()
        val inputStream = oldXmlFile.inputStream()
        try {
        val parser: XmlPullParser = Xml.newPullParser()
        // Namespace processing is off, so tags are matched by their plain names.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(inputStream, null)
        // Moves to the first start tag, which require then insists is Ads; any other root throws
        // before any entry is read.
        parser.nextTag()

        parser.require(XmlPullParser.START_TAG, classifiedParser.namespace, "Ads")
        // Walks the children of Ads until its end tag. Events that are not start tags are passed
        // over, and elements other than Ad are handed to skip.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            if (parser.name == "Ad") {
                parser.require(XmlPullParser.START_TAG, classifiedParser.namespace, "Ad")
                val classifiedData = ClassifiedData()
                // Reads one Ad's child elements. Each recognized tag fills one field, and any
                // other tag is handed to skip.
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.eventType != XmlPullParser.START_TAG) continue
                    when (parser.name) {
                        classifiedParser.adNumTag ->
                            classifiedData.adNum = classifiedParser.getStringFromXmlElement(parser, classifiedParser.adNumTag)
                        classifiedParser.objectTypeTag ->
                            classifiedData.objectType = ClassifiedData.Type.toType(
                                classifiedParser.getStringFromXmlElement(parser, classifiedParser.objectTypeTag)
                            )
                        classifiedParser.coordXTag ->
                            classifiedData.coordX = classifiedParser.getFloatFromXmlElement(parser, classifiedParser.coordXTag)
                        classifiedParser.coordYTag ->
                            classifiedData.coordY = classifiedParser.getFloatFromXmlElement(parser, classifiedParser.coordYTag)
                        classifiedParser.widthTag ->
                            classifiedData.width = classifiedParser.getFloatFromXmlElement(parser, classifiedParser.widthTag)
                        classifiedParser.heightTag ->
                            classifiedData.height = classifiedParser.getFloatFromXmlElement(parser, classifiedParser.heightTag)
                        classifiedParser.pageNumTag ->
                            classifiedData.pageNum = classifiedParser.getStringFromXmlElement(parser, classifiedParser.pageNumTag)
                        classifiedParser.pdfFileNameTag ->
                            classifiedData.pdfFileName = classifiedParser.getStringFromXmlElement(parser, classifiedParser.pdfFileNameTag)
                        classifiedParser.placementTag ->
                            classifiedData.placement = classifiedParser.getStringFromXmlElement(parser, classifiedParser.placementTag)
                        classifiedParser.searchTextTag ->
                            classifiedData.searchText = classifiedParser.getStringFromXmlElement(parser, classifiedParser.searchTextTag)
                        else -> classifiedParser.skip(parser)
                    }
                }
                // An Ad is added even when some tags were absent, and those fields keep their
                // ClassifiedData defaults.
                classifiedList.add(classifiedData)
            } else {
                classifiedParser.skip(parser)
            }
        }
        } finally {
            // Closing and deleting run whether parsing succeeds or throws, so the decrypted text
            // does not outlive this call once parsing has started.
            inputStream.close()
            oldXmlFile.delete()
        }
        // Contact details are extracted after parsing; entries with blank search text keep their
        // default phone and email values.
        classifiedList.forEach { classifiedData ->
            classifiedData.run {
                if (searchText.isNotBlank()) {
                    listPhoneNumber = Utils.extractPhoneNumber(searchText)
                    listEmail = Utils.extractEmail(searchText)
                }
            }
        }
        classifiedList
			}
			1 -> {
        // Case 1 returns its argument unchanged and, as a side effect, inflates an overlay view
        // for the captured ad item.
        val mapper = arg as ArticleDetailAdItem
        val adsInterface = firstArg as AdsJavascriptInterface
        val adItem = secondArg as ArticleDetailAdItem
        val insetDimen = thirdArg as Ref.FloatRef
        
        // Inflate an ad view only once per element id
        if (adsInterface.bindings[adItem.elementId] == null) {
            val context = adsInterface.activity
            // The view is inflated without attaching it to the overlay layout, and here the
            // binding is only stored in bindings.
            val binding = AdsBinding.inflate(
                LayoutInflater.from(context.applicationContext),
                adsInterface.adsOverlayLayout,
                false
            )
            // If the root's params are not margin params, nothing is stored, so the next call for
            // the same element id inflates again.
            val layoutParams = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.let {
                // Converts the ad's position from dp to pixels using the display density.
                val top = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    adItem.position,
                    context.resources.displayMetrics
                )
                // insetDimen holds the pixel top of the previously placed ad, so each margin is
                // relative to that ad. At density 2, a first ad at 100 dp gets 200 px; a next ad
                // at 150 dp gets 300 minus 200, which is 100 px.
                val delta = top - insetDimen.element
                insetDimen.element = top
                it.topMargin = delta.roundToInt()
                binding.root.layoutParams = it
                // Storing the binding is what makes the null check above skip this element id next
                // time.
                adsInterface.bindings[adItem.elementId] = binding
            }
        }
        
        mapper
			}
			2 -> {
        // Case 2 sends the element's size, its bounds in the window and the host view's visible
        // area to the impression tracker under the captured key.
        val coordinates = arg as LayoutCoordinates
        val view = firstArg as View
        val impressionState = secondArg as ImpressionState
        val key = thirdArg
        
        val cords = coordinates.boundsInWindow()
        val rect = android.graphics.Rect()
        // The host view's visible rectangle on screen is converted to a Compose rect and passed as
        // the viewport.
        view.getGlobalVisibleRect(rect)
        val size = coordinates.size
        val viewport = rect.toComposeRect()
        
        impressionState.onLayoutCoordinatesChange(key, size, cords, viewport)
        Unit
			}
			3 -> {
        // Case 3 fills the passed analytics record in place. It sets fixed listing, free and
        // anonymous categories, the device id from the helper, and the captured visitor id and
        // service flag.
        val analyticsData = arg as AnalyticsData
        val visitorId = firstArg as String
        val serviceFlag = secondArg as String
        val analyticHelper = thirdArg as AnalyticHelper
        
        analyticsData.contentType = ContentType.LISTING
        analyticsData.contentCategory = ContentCategory.FREE
        analyticsData.visitorCategory = VisitorCategory.ANONYMOUS
        analyticsData.deviceId = analyticHelper.firebaseInstanceProvider.deviceId
        analyticsData.visitorId = visitorId
        analyticsData.serviceFlag = serviceFlag
        Unit
			}
			4 -> {
        // Case 4 changes the passed config in place and returns Unit.
        val alvatorConfig = arg as AlvatorConfig
        val endpoint = firstArg as String
        val key = secondArg as String
        val initializer = thirdArg as AlvatorInitializer
        
        Unit.apply {
            // The segment base URL, ads-targeting flag and signing key come from the remote config
            // provider at the time this case runs; the endpoint and key come from the captured
            // strings.
            val remoteConfig = initializer.lazyRemoteConfigProvider
            alvatorConfig.neuronConfig = NeuronConfig(
                endpoint,
                ProductConfig.neuronPubName,
                key,
                NeuronConfig.SegmentoConfig(
                    remoteConfig.value.segmentoConfig.baseUrl,
                    remoteConfig.value.segmentoConfig.enableAdsTargeting,
                    remoteConfig.value.segmentoConfig.signingKey
                )
            )
            // Passes a one-element set of service types to with and stores the returned ruleset on
            // the config.
            alvatorConfig.ruleset = alvatorConfig.ruleset.with(mutableSetOf(AnalyticsServiceType.Neuron))
        }
			}
			5 -> {
        // Case 5 handles a tap at a character offset by looking up annotations tagged termsOfUse
        // and privacyPolicy at that offset.
        val offset = arg as Int
        val spannedString = firstArg as AnnotatedString
        val termsOfUse = secondArg as () -> Unit
        val privacyPolicy = thirdArg as () -> Unit
        
        spannedString.getStringAnnotations("termsOfUse", offset, offset).firstOrNull()
            ?.let { termsOfUse.invoke() }
        // The two lookups are independent: if both tags cover the offset both callbacks run, and a
        // tap on plain text runs neither.
        spannedString.getStringAnnotations("privacyPolicy", offset, offset).firstOrNull()
            ?.let { privacyPolicy.invoke() }
        Unit
			}
			6 -> {
        // Case 6 runs once per frame with the frame time t.
        val t = arg as Long
        val delta = firstArg as Ref.LongRef
        val beginTime = secondArg as Ref.FloatRef
        val reorderableState = thirdArg as ReorderableState
        
        // A zero base marks the first frame, which only records t. On later frames the elapsed
        // time goes to calcAutoScrollOffset, and the result is stored in beginTime; for example,
        // base 1000 and t 1016 give 16.
        if (delta.element == 0L) delta.element = t
        else beginTime.element = reorderableState.calcAutoScrollOffset(
            t - delta.element,
            reorderableState.scrollState
        )
        Unit
			}
			7 -> {
        // Case 7 returns a new Modifier with click handling that uses the given interaction source
        // and indication, either of which may be null, and calls the captured function on each
        // click.
        val modifier = arg as Modifier
        val interactionSource = firstArg as MutableInteractionSource?
        val indication = secondArg as IndicationNodeFactory?
        val untilNextFrame = thirdArg as () -> Unit
        
        modifier.clickable(interactionSource = interactionSource, indication = indication) {
            untilNextFrame()
        }
			}
			8 -> {
        // Case 8 adds the article list to a lazy grid. Each item gets its key and span from the
        // given helper objects and is drawn by articleItemContent.
        val gridScope = arg as LazyGridScope
        val state = firstArg as ArticleListUiState
        val shareArticle = secondArg as (Any?) -> Unit
        val articleOnClick = thirdArg as Function3<Any?, Any?, Any?, Unit>
        
        val articleListItems = state.articleListItems
        gridScope.items(
            items = articleListItems,
            key = UiEventHandler(2) as (ArticleListItem) -> Any,
            span = GridSpanLambda(28) as LazyGridItemSpanScope.(ArticleListItem) -> GridItemSpan,
        ) { item ->
            articleItemContent(item, state, shareArticle, articleOnClick)
        }

        // The progress indicator is appended only after a non-empty list, so an empty state shows
        // no trailing indicator.
        if (state.articleListItems.isNotEmpty()) {
            gridScope.item(span = UiEventHandler(3) as LazyGridItemSpanScope.() -> GridItemSpan) {
                LazyListLoadingProgressIndicator()
            }
        }
        Unit
			}
			9 -> {
        // Case 9 deletes the stored pages of one book and returns a record built from the
        // download's date and publication.
        val download: Download = arg as ZipDownload
        val bookId = firstArg as String
        val name = secondArg as String
        val repo = thirdArg as DownloadedPdfRepoImpl
        
        // blockingSubscribe holds the calling thread until the deletion completes, so the record
        // is built only afterwards.
        repo.pageDownloader.delete(bookId, name).blockingSubscribe()
        DownloadedPdfData(date = download.date, publication = download.publication)
			}
			10 -> {
        // Case 10 reacts to selecting the tab at index it; the index must be within tabs or the
        // lookup throws before any state changes.
        val it = arg as Int
        val tabs = firstArg as PersistentList<EPaperTabData>
        val viewModel = secondArg as Epaper2ViewModel
        val currentPublication = thirdArg as MutableState<Publication>
        
        val pub = tabs[it].pub
        // Updates the local publication state first, then the view model's publication name and
        // selected index.
        currentPublication.value = pub
        viewModel.updateCurrentPublication(pub.publicationName)
        viewModel.setSelectedTabIndex(it)
        Unit
			}
			11 -> {
        // Case 11 stores the received listing in the captured result holder, sets the captured
        // flag and resets the view model's next page number to 1.
        val it = arg as ArticleListingResponse
        val isTimeoutExceptionReceived = firstArg as Ref.BooleanRef
        val result = secondArg as Ref.ObjectRef<Any?>
        val viewModel = thirdArg as SectionFeedViewModel
        
        isTimeoutExceptionReceived.element = true
        result.element = it
        viewModel.nextPageNumber = 1
        Unit
			}
			12 -> {
        // Case 12 stores the selected index first and then applies the caption option at that
        // index. An index outside captionOptions throws after the index has already been stored.
        val it = arg as Int
        val view = firstArg as BrightCoveViewImpl
        val captionOptions = secondArg as ArrayList<BrightcoveCaptionData>
        val selectedItemPosition = thirdArg as MutableIntState
        
        selectedItemPosition.intValue = it
        captionOptions[it].run {
            view.updateCaptionOption(this)
        }
        Unit
			}
			13 -> {
        // Case 13 adds one indexed row item per article. Each item passes the whole list, its
        // index and item, and the share and impression callbacks to horizontalThumbnailItem.
        val lazyRowScope = arg as LazyListScope
        val articleList = firstArg as List<*>
        val onSharedIconClicked = secondArg as (Any?) -> Unit
        val handleOnImpression = thirdArg as (String, LayoutCoordinates) -> Unit
        
        lazyRowScope.itemsIndexed(articleList) { index, item ->
            horizontalThumbnailItem(articleList, index, item, onSharedIconClicked, handleOnImpression)
        }
        Unit
			}
			14 -> {
        // Case 14 reports a banner impression only while the pager is scrolling.
        val isScrollInProgress = arg as Boolean
        val pagerState = firstArg as PagerState
        val bannerList = secondArg as List<ZbHomePageBannerData>
        val emitImpressionBannerTracking = thirdArg as Function2<Int, String?, Unit>
        
        if (isScrollInProgress) {
            val currentPage = pagerState.currentPage
            // Checks the page against the banner list; with 3 banners, a current page of 3 is
            // ignored instead of indexing past the end.
            if (currentPage >= 0 && currentPage < bannerList.size) {
                val item = bannerList[currentPage]
                emitImpressionBannerTracking.invoke(currentPage, item.hrefLink)
            }
        }
        Unit
			}
			15 -> {
        // Case 15 adds one row item per banner, and MobileBannerTabletItems draws each one from
        // the list and its index.
        val lazyRowScope = arg as LazyListScope
        val bannerList = secondArg.let { firstArg as List<*> }
        val onCardClick = secondArg as Function2<Any?, Any?, Unit>
        val onItemImpression = thirdArg as Function2<Int, String?, Unit>
        
        lazyRowScope.items(count = bannerList.size) { index ->
            MobileBannerTabletItems(bannerList, onCardClick, onItemImpression, index)
        }
        Unit
			}
			16 -> {
        // Case 16 finds the tapped author by using each author's name as the annotation tag at the
        // tapped offset.
        val charOffset = arg as Int
        val myAuthors = firstArg as List<Author>
        val annotatedDate = secondArg as AnnotatedString
        val authorClickListener = thirdArg as AuthorClickListener?
        
        for (myA in myAuthors) {
            val name = myA.name
            // Every author whose tag covers the offset triggers a click, so two authors with the
            // same name both fire; with a null listener nothing happens.
            annotatedDate.getStringAnnotations(name, charOffset, charOffset).firstOrNull()?.let {
                authorClickListener?.authorClicked(myA)
            }
        }
        Unit
			}
			17 -> {
        // Case 17 passes the edit toggle to the view model first and then to the screen callbacks.
        val isEdit = arg as Boolean
        val viewModel = firstArg as ReorderableMenuViewModel
        val context = secondArg as Context
        val callbacks = thirdArg as ReorderableMenuScreenCallbacks
        Unit.apply {
            viewModel.editButtonSelected(isEdit, context)
            callbacks.editButtonSelected(isEdit)
        }
			}
			18 -> {
        // Case 18 caps text input at 100 characters and keeps the title field state, the plain
        // input string and the external callback in step.
        val it = arg as TextFieldValue
        val onValueChange = firstArg as (String) -> Unit
        val title = secondArg as MutableState<TextFieldValue>
        val input = thirdArg as MutableState<String>
        
        val newWord = it.text
        // Input is limited to 100 characters
        if (newWord.length <= 100) {
            // Under the limit, the incoming value is kept as it is, including its selection.
            title.value = it
            input.value = it.text
            onValueChange.invoke(it.text)
        } else {
            // Over the limit, for example a 120-character paste, only the first 100 characters are
            // kept. The cursor is placed at position 100 and the incoming selection is dropped.
            val trimmedText = newWord.take(100)
            title.value = TextFieldValue(trimmedText, TextRange(trimmedText.length))
            input.value = trimmedText
            onValueChange.invoke(trimmedText)
        }
        Unit
			}
			19 -> {
        // Case 19 does the same selection step as case 12 for the short video view.
        val it = arg as Int
        val view = firstArg as ShortVideoViewImpl
        val captionOptions = secondArg as ArrayList<BrightcoveCaptionData>
        val selectedItemPosition = thirdArg as MutableIntState
        
        selectedItemPosition.intValue = it
        captionOptions[it].run {
            view.updateCaptionOption(this)
        }
        Unit
			}
			20 -> {
        // Case 20 maps a logout response code to the listener: 200 succeeds and every other code
        // fails.
        val it = arg as LogoutResponse
        val listener = firstArg as ProcessLogoutCallback
        val apiRequestData = secondArg as ApiRequestData
        val adapter = thirdArg as LoginAPIAdapter
        
        when (it.code) {
            200 -> {
                listener.onResponse(it)
            }

            // A 400 fails with a message built from the response; code 400 with message bad gives
            // HTTP 400. bad.
            400 -> {
                listener.onFailure(
                    LogoutException(
                        true,
                        "HTTP ${it.code}. ${it.message}"
                    )
                )
            }

            // For a 401 the error depends on the login type: a password login gets the adapter's
            // friendly message, and any other type gets an ExpiryException.
            401 -> {
                if (apiRequestData.loginType == "PASSWORD") {
                    listener.onFailure(
                        LogoutException(
                            true,
                            adapter.friendlyLogoutError
                        )
                    )
                } else {
                    listener.onFailure(ExpiryException(it.message))
                }
            }

            else -> {
                listener
                    .onFailure(ExpiryException(it.message))
            }
        }
        Unit
			}
			21 -> {
        // Case 21 handles the response of the connected-devices check.
        val it = arg as CheckDeviceResponse
        val listener = firstArg as LoginListener
        val apiRequestData = secondArg as ApiRequestData
        val adapter = thirdArg as LoginAPIAdapter
        
        if (it.code == 200) {
            // A missing device list in a successful response is passed on as an empty list.
            listener.checkDeviceSuccess(it.data ?: emptyList())
        } else {
            // A failed password login carries the friendly message and keeps the HTTP code and
            // message as the cause. Other login types go to silent authentication with an
            // ExpiryException.
            if (apiRequestData.loginType == "PASSWORD") {
                listener.checkDeviceFailure(
                    Throwable(
                        message = adapter.friendlyConnectedDevicesError,
                        cause = Throwable("HTTP ${it.code}. ${it.message}")
                    )
                )
            } else {
                listener.silentAuthentication(
                    apiRequestData.loginType,
                    ExpiryException(it.message)
                )
            }
        }
        Unit
			}
			else -> {
        // Any other caseId handles a logout response for a LogoutRequest, where some error codes
        // are still reported as success.
        val it = arg as LogoutResponse
        val listener = firstArg as ProcessLogoutCallback
        val logoutRequestData = secondArg as LogoutRequest
        val adapter = thirdArg as LoginAPIAdapter
        
        when (it.code) {
            200 -> {
                listener.onResponse(it)
            }

            400 -> {
                // A 400 for a request with a blank session id counts as success after the
                // biometric permission is set to USER_NOT_ALLOWED. A 400 with a session id fails.
                if (logoutRequestData.sessionId.isBlank()) {
                    adapter.biometricWorker.permissions = BiometricWorker.STATUS.USER_NOT_ALLOWED
                    listener.onResponse(LogoutResponse.SuccessDefault)
                } else {
                    listener.onFailure(
                        LogoutException(
                            true,
                            "HTTP ${it.code}. ${it.message}"
                        )
                    )
                }
            }

            401 -> {
                // A 401 counts as success when NetworkUtil reports the session as invalid;
                // otherwise it fails with the response message.
                if (NetworkUtil.isInvalidSession(it)) {
                    listener.onResponse(LogoutResponse.SuccessDefault)
                } else {
                    listener.onFailure(Throwable(it.message))
                }
            }

            else -> {
                // Any other code fails with a plain Throwable that carries the response message.
                listener
                    .onFailure(Throwable(it.message))
            }
        }
        Unit
			}
		}
	}
}
