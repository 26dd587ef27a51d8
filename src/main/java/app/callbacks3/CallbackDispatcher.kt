/*
 * Routes many unrelated callbacks through one function object. Each instance stores an integer
 * kind plus a target and an argument. Each `invoke` casts its single parameter and those two
 * stored values to the types that kind expects, then runs the matching branch. The branches cover
 * login prompts, remote-config flags, unpacking and parsing an interactive page archive, filtering
 * classified search results into page sections, Compose effects and list content, filling
 * analytics fields, player setup and speed, and HTML script injection. Any kind other than 0 to 28
 * falls to the final speed branch. A wrong type for any cast throws ClassCastException.
 */
package app.callbacks3

import android.content.Context
import android.graphics.Color
import android.util.Xml
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.brightcove.player.model.Video
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.SortedMap
import kotlin.jvm.internal.Ref
import okhttp3.Cache
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.xmlpull.v1.XmlPullParser
import sg.com.selsadex.app.analytic.ImpressionState
import sg.com.selsadex.app.base.error.CommonErrorHandler
import sg.com.selsadex.app.data.db.repo.account.AccountRepo
import sg.com.selsadex.app.data.db.repo.feed.BaseFeedRepoImpl
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.DeviceIdStore
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigManagerImpl
import sg.com.selsadex.app.model.SearchKeyword
import sg.com.selsadex.app.model.SectionItem
import sg.com.selsadex.app.model.SectionItems
import sg.com.selsadex.app.reorderablemenu.ReorderListViewModel
import sg.com.selsadex.app.reorderablemenu.reorderable.ItemPosition
import sg.com.selsadex.app.utils.AppSessionSettings
import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.app.utils.Utils
import sg.com.selsadex.app.views.bnavigation.account.usecases.BiometricHandler
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfItem
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfView
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfViewImpl
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.listeners.OnPdfDownloadedClickListener
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData
import sg.com.selsadex.app.views.bnavigation.home.viewpagerhome.BaseViewPagerHomeViewImpl
import sg.com.selsadex.app.views.bnavigation.home.viewpagerhome.ZBViewPagerHomeViewModel
import sg.com.selsadex.app.views.bnavigation.sectionfeed.SectionFeedViewModel
import sg.com.selsadex.app.views.bookmarks.dialog.BookmarkErrorHandlerDialogImpl
import sg.com.selsadex.app.views.brightcove.BrightCoveViewImpl
import sg.com.selsadex.app.views.compose.data.AdsData
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsDisplay
import sg.com.selsadex.app.views.feed.viewholders.ZbImageViewHolder
import sg.com.selsadex.app.views.login.OnBoardingLoginViewModel
import sg.com.selsadex.app.views.login.OnBoardingUIEvent
import sg.com.selsadex.app.views.reorderablemenu.ReorderableMenuUseCase
import sg.com.selsadex.app.views.search.SearchActivity2
import sg.com.selsadex.app.views.shortvideo.ShortVideoViewImpl
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.bookmark.BookmarkUIState
import sg.com.selsadex.fileprocessing.main.Athena
import sg.com.selsadex.network.interceptors.jwt.BaseJwtInterceptor
import sg.com.selsadex.network.publications.Region
import sg.com.selsadex.dalvovik.domains.InteractiveXmlParser
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.InteractiveData
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.dalvovik.models.PageSection
import sg.com.selsadex.dalvovik.models.PublicationPaper
import sg.com.selsadex.dalvovik.models.SearchResults
import sg.com.selsadex.platform.android.commonutil.io.IOUtil
import sg.com.selsadex.platform.android.epaper.data.PaperBoyConfig
import sg.com.selsadex.platformdata.enums.Publication
import sg.com.selsadex.platformdata.enums.cards.VideoAudioSettingOption
import sg.com.selsadex.platformdata.models.cards.AutoPlayVideoData
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedComponentData
import xmlparsing.XmlParserCallbacks

/**
 * One instance serves exactly one branch, fixed by `kind` at construction; `target` and `argument`
 * are read only inside that branch.
 */
class CallbackDispatcher(val kind: Int, val target: Any?, val argument: Any?):
   Function1<Any?, Any?>
{
   /**
    * Reorders its parameters so the Context becomes `argument`. For example,
    * `CallbackDispatcher(ctx, handler, 0)` equals `CallbackDispatcher(0, handler, ctx)`, which
    * fits branch 0, which expects a Context argument.
    */
   constructor(context: Context, target: Any?, kind: Int) : this(kind, target, context)

   /**
    * Returns the selected branch's value: a Boolean for kinds 5 and 10, a list for kinds 3 and 4,
    * a PlayerView for kind 22, otherwise whatever the last expression yields, often Unit.
    */
   override fun invoke(p1: Any?): Any? = when(kind)
   {
      0 ->
      {
         // The bare cast both checks the type and smart-casts `p1` to Boolean for the `if` below;
         // login opens only when it is true.
         p1 as Boolean
         if(p1)
         {
            (target as CommonErrorHandler).activityLauncher.launchLoginActivity(argument as Context,
               ScreenName.SPEECH.value)
         }
      }
      1 ->
      {
         // The Throwable is only type-checked; the branch returns whatever `getArticleDetail`
         // returns for the article id held in `argument` plus the device id.
         p1 as Throwable
         (target as BaseFeedRepoImpl).sphContentApiInterface.getArticleDetail("${argument as String}",
            Utils.getDeviceId())
      }
      2 ->
      {
         // The flag is written only on success, so a failed fetch leaves an earlier stored true
         // untouched; the caller's callback still receives the status either way.
         val isConfigFetched = p1 as Boolean
         if (isConfigFetched)
         {
            (target as RemoteConfigManagerImpl).sharedPreferences.setBoolean("is_remote_config_loaded_before", true)
         }
         // Calling the callback function with the fetched status
         (argument as ((Boolean) -> Any?)).invoke(isConfigFetched)
         // Returning Unit keeps this branch's result independent of the callback's return value.
         Unit
      }
      3 ->
      {
         // `p1` must be a String but is not used; `target` holds the archive path, which must
         // exist before unzipping.
         p1 as String
         val pdfFileName = target as String
         val pdfFile = File(pdfFileName)
         if (!pdfFile.exists())
         {
            throw FileNotFoundException(pdfFileName + " not found")
         }

         // The archive is unzipped beside itself; for example, `/data/x/issue.pdf` unzips into
         // `/data/x/decrypt-issue.pdf`.
         val folder = File(pdfFile.parent, "decrypt-" + pdfFile.name)

         Athena.unzip(pdfFile.absolutePath, folder.absolutePath)

         val intCoordXmlFullPath = File(folder,  "Interactive/intCoords.xml")

         if (!intCoordXmlFullPath.exists())
         {
            throw FileNotFoundException(pdfFileName + " not found")
         }

         val xpp = Xml.newPullParser()
         // With namespace processing off, tag names are matched as plain names including any
         // prefix.
         xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
         val input = FileInputStream(intCoordXmlFullPath)
         // `use` closes the stream even if parsing throws, and the list returned by `readTag`
         // becomes `interactionData`.
         val interactionData = input.use {
            xpp.setInput(input, null)
            // Moves to the first start tag so `readTag` begins at the root element; it throws if
            // non-whitespace text comes first.
            xpp.nextTag()
            val xmlParser = argument as InteractiveXmlParser
            // Parsing starts at the `pages` tag with an empty list to collect into, and callbacks
            // of kind 0 bound to the same parser.
            xmlParser.readTag(xpp, "pages", ArrayList(), XmlParserCallbacks(xmlParser, 0))
         }

         // Every parsed item gets the extracted files folder, e.g.
         // `/data/x/decrypt-issue.pdf/Interactive/files/`, so its assets resolve inside the
         // unzipped tree.
         for (iData in interactionData)
         {
            (iData as InteractiveData).folderPath = folder.absolutePath + "/Interactive/files/"
         }

         folder.delete()
         interactionData
      }
      4 ->
      {
         // Keeps classifieds whose `searchText` contains the query in `argument`, ignoring case;
         // for example, query "flat" matches "Flat for rent".
         val items = ArrayList<ClassifiedData>()
         for (searchedResult in (p1 as List<ClassifiedData>))
         {
            if (searchedResult.searchText.contains((argument as String), true))
            {
               items.add(searchedResult)
            }
         }

         val searchResults: List<ClassifiedData> = items.toList()
         // Each section is rebuilt with its own new page list, so reassigning `listPdf` below
         // changes only these copies, not the sections of `target`.
         val pageSections = ArrayList<PageSection>()
         val publicationPaper = (target as PublicationPaper)
         publicationPaper.listSection.forEach { pageSection ->
            val pdfs = ArrayList<PageData>()
            pdfs.addAll(pageSection.listPdf)
            pageSections.add(PageSection(pageSection.displayName, pageSection.name, pdfs))
         }

         pageSections.forEach { pageSection ->
            val listPdf = pageSection.listPdf

            // A page survives if any result's `pdfFileName` minus a trailing ".pdf" equals its
            // `pageName`; for example, "A05.pdf" keeps page "A05". The match is case-sensitive.
            val pageDatas = listPdf.filter { pageData ->
               searchResults.find { searchResult ->
                  searchResult.pdfFileName.removeSuffix(".pdf") == pageData.pageName
               } != null
            }

            // Kotlin's `filter` builds an ArrayList, so this cast holds for the list produced
            // above.
            pageSection.listPdf = pageDatas as java.util.ArrayList<PageData>
         }

         // Always one result: a copy of the paper with filtered sections, plus every matching
         // classified. Sections with no matching page remain, with empty lists.
         listOf(
            SearchResults(
               publicationPaper.copy(listSection = pageSections),
               searchResults.toList()
            )
         )
      }
      5 ->
      {
         // The first element equal to the argument is excluded once, all others are kept
         val ref: Ref.BooleanRef = target as Ref.BooleanRef
         // Traced with argument "b" over a, b, b: true, false (sets the flag), true. Equality uses
         // `equals`.
         if (ref.element || p1 != argument)
         {
             true
         }
         else {
            ref.element = true
            false
         }
      }
      6 ->
      {
         // `p1` is the tapped character offset; using it as both start and end finds annotations
         // whose range covers that position. Both checks run independently, so an offset inside
         // both ranges sends Tnc and then Policy.
         val offset = p1 as Int
         if ((target as AnnotatedString).getStringAnnotations(
               tag = "termsOfUse",start = offset,end = offset).firstOrNull() != null )
         {
            (argument as OnBoardingLoginViewModel).onEvent(
               OnBoardingUIEvent.Tnc)
         }
         if ((target).getStringAnnotations(tag = "privacyPolicy",
               start = offset,end = offset).firstOrNull() != null )
         {
            (argument as OnBoardingLoginViewModel).onEvent(OnBoardingUIEvent.Policy)
         }
      }
      7 ->
      {
         // Only registers disposal: when the effect leaves composition, the impression state
         // receives the stored `argument`.
         val effectScope = p1 as DisposableEffectScope
         val impressionState = target as ImpressionState
         effectScope.onDispose {
            impressionState.onDispose(argument)
         }
      }
      8 ->
      {
         // Configures the builder in place: a 10 × 1024 × 1024 = 10,485,760-byte cache in the app
         // cache directory, the base URL, the API key from `argument`, and a list holding only the
         // JWT interceptor resolved from the scope, replacing any earlier list.
         val builderInstance = (p1 as PaperBoyConfig)
         builderInstance.cache = Cache((target as Scope).androidContext().cacheDir,
            10 * 1024 * 1024L)
         builderInstance.baseUrl = "https://newsapi.example/v2/"
         builderInstance.apiKey = argument as String
         // Supply interceptor
         builderInstance.interceptors = listOf((target).get<BaseJwtInterceptor>())
      }
      // Fills the analytics record from the helper's configuration and the device id store.
      // `cdEdition` comes from the saved regional edition, defaulting to the SG value: CN gives
      // "china", GLOBAl gives "global", and anything else, including the default, gives
      // "singapore". Language is "TC" or "SC" only for the checked publication and empty
      // otherwise.
      9 ->
      {
         (p1 as AnalyticsData).deviceId = (target as AnalyticHelper).analyticsConfiguration.deviceId
         (p1).visitorId = (argument as DeviceIdStore).visitorId
         (p1).visitorCategory = (argument).visitorCategory
         (p1).lotameId = (argument).lotameId
         (p1).serviceFlag = (argument).serviceFlags
         (p1).adsId = (argument).suid
         (p1).cdEdition = when((target).userSharedPreference.getStringValue(AccountRepo.SettingKeys.REGIONAL_EDITION.key,Region.SG.value)) {
            Region.CN.value ->{"china"}
            Region.GLOBAl.value ->{"global"}
            else ->{"singapore"}
         }

         (p1).language = if(ProductConfig.getPublication() is Publication.ZaoBao) {
            if (LocaleManager.isChineseTraditionalLanguageEnabled()) "TC" else "SC"
         } else ""
      }
      10 ->
      {
        // An item is draggable only while the edit state is true and the item at that index in
        // `topList` is unlocked; `&&` skips indexing `topList` when the state is false.
        val position = p1 as ItemPosition
        (target as MutableState<Boolean>).value && !(argument as ReorderListViewModel).topList[
              position.index].isLocked
      }
      // Passes the user's choice and the activity to the biometric service and returns that call's
      // result.
      11 ->
      {
         (target as BiometricHandler).biometricService.userAllowBiometric(p1 as Boolean,
            argument as FragmentActivity)
      }
      12 ->
      {
         // A SortedMap iterates in key order, so date headers appear sorted by their string keys,
         // each followed by one row per downloaded PDF of that date.
         val availableDatesMap = (target as SortedMap<String, List<DownloadedPdfData>>)
         val onItemClick = argument as (DownloadedPdfData) -> Unit

         (p1 as LazyListScope).apply {
            for ((actualIssueDate, list) in availableDatesMap) {
               item { Text(text = actualIssueDate) }
               items(list) { pdfData -> DownloadedPdfItem(pdfData, onItemClick) }
            }
         }
         // Returns Unit, matching a LazyListScope content block.
         Unit
      }
      13 ->
      {
         val selectedDownloadedPdfData = p1 as DownloadedPdfData
         // Looks up the selection by `issueId` in the rendered list, taking the first match. It
         // yields -1 when the state is not RenderData or nothing matches, and deletion is
         // requested only for a non-negative index.
         val pdfActualIndex = (target as DownloadedPdfViewImpl).state.let {
            if(it is DownloadedPdfView.State.RenderData)
            {
               val actualDataList = it.list
               actualDataList.indexOfFirst { downloadedPdfData ->
                  downloadedPdfData.issueId == selectedDownloadedPdfData.issueId
               }
            }
            else{
               -1
            }
         }

         if (pdfActualIndex >= 0)
         {
            (argument as OnPdfDownloadedClickListener).onDelete(pdfActualIndex,selectedDownloadedPdfData)
         }
      }
      14 ->
      {
         val msg = (p1 as String)
         val activityLauncher = (target as BaseViewPagerHomeViewImpl).activityLauncher
         val context = (target).fragment.requireContext()
         // Empty text opens search showing recent searches; non-empty text shows all results for
         // that query. The section list is the state's current value and may be null.
         val data = SearchKeyword(
            trackingScreen = "",
            query = msg,
            isShowAllResult = msg.isNotEmpty(),
            isShowRecentSearch = msg.isEmpty(),
            zbSectionList =
            (argument as State<List<SearchKeyword>?>).value
            )
         activityLauncher.launchSearchActivity(context = context,searchKeyword = data)
      }
      15 ->{
         val sectionItems = p1 as List<SectionItem>
         (target as ZBViewPagerHomeViewModel).run {
            // The first section whose name equals `argument` is selected by index; `return@run`
            // skips the default assignment. For example, "World" over [Home, World] gives
            // `SectionItems(list, 1)`. With `equals` on a nullable receiver, a null argument
            // matches only a null name.
            sectionItems.forEachIndexed { itemIndex, sectionItem ->
               if((argument as String?).equals(sectionItem.name))
               {//select the matching section, otherwise the default one
                  liveDataSectionItems.value = SectionItems(sectionItems,
                    itemIndex)
                  return@run
               }
            }
            liveDataSectionItems.value = SectionItems(sectionItems)
         }
      }
      16 ->
      {
         p1 as FeedComponentData
         val position = target as String
         // Position "1" triggers the first-impression tracking. Any other value is parsed and
         // decremented, so "3" sends 2; a non-numeric string throws NumberFormatException.
         if(position.equals("1"))
         {
            (argument as SectionFeedViewModel).run {
               trackFirstImpression()
               trackNativeAppArticleImp()
            }
         }
         else
         {
            // pass current page position for filter need -1 to get correct pos
            (argument as SectionFeedViewModel).run {
               contentViewClickListener.sendScreenViewForVirtualPageView("",
                  sectionName,
                  position.toInt()-1)
            }
         }
      }
      17 ->
      {
         // Stores the measured height in `target` and the width in `argument`, both in pixels.
         val h = (p1 as LayoutCoordinates).size.height
         (target as MutableIntState).intValue = h
         val w = (p1).size.width
         (argument as MutableIntState).intValue = w
      }
      18 ->
      {
         (target as SnapshotStateList<String>).run {
            // Both paths clear first, so stale ids never remain. On true, each bookmark
            // contributes the id of its first list item, or "" when article data is missing.
            if(p1 as Boolean)
            {
               clear()
               val data =(argument as BookmarkUIState.Success).data
                  addAll(data.map {
                     it.listItems.first().articleData?.id ?: ""
                  })
            }
            else
            {
               clear()
            }
         }
         Unit
      }
      19 ->
      {
         // Only true opens login, tagged with the bookmark screen name.
         if(p1 as Boolean)
         {
           (target as BookmarkErrorHandlerDialogImpl).commonErrorHander.value.launchLoginActivity(
              argument as Context,ScreenName.BOOKMARK.value)
         }
      }
      // Records the chosen speed in the `argument` state before applying it to the player.
      20 ->
      {
         (argument as MutableFloatState).floatValue = p1 as Float
         (target as BrightCoveViewImpl).changePlayerSpeed(p1)
      }
      21 ->
      {
         // Ties playback to the lifecycle: ON_PAUSE pauses, ON_RESUME plays, and other events are
         // ignored.
         val effectScope = p1 as DisposableEffectScope
         val exoPlayer = argument as ExoPlayer
         val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
               exoPlayer.pause()
            } else if (event == Lifecycle.Event.ON_RESUME) {
               exoPlayer.play()
            }
         }
         val lifecycle = target as Lifecycle
         lifecycle.addObserver(observer)
         // On disposal, media items are cleared and the observer removed, so lifecycle events no
         // longer drive this player.
         effectScope.onDispose {
            exoPlayer.clearMediaItems()
            lifecycle.removeObserver(observer)
         }
      }
      22 ->
      {
         // `p1` is only type-checked; the view is built with the Context from `argument`. The
         // returned view has no controller, a transparent shutter, no buffering indicator, and
         // keeps its last content when the player resets.
         p1 as Context
         PlayerView(argument as Context).apply {
            player = target as ExoPlayer
            useController = false
            setShutterBackgroundColor(Color.TRANSPARENT)
            setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
            setKeepContentOnPlayerReset(true)
         }
      }
      23 ->
      {
        val doc = (p1 as Document)
        // Both asset scripts go into one script element appended at the end of the body.
        val js1 = IOUtil.openAsset((argument as Context), "js/openImage.js")
        val js2 = IOUtil.openAsset((argument as Context), "js/openUrl.js")
        val javaScriptFunctions = Element("script").attr("type", "text/javascript")
        javaScriptFunctions.append(js1)
        javaScriptFunctions.append(js2)
        doc.body().appendChild(javaScriptFunctions)

        for (imgTag in doc.getElementsByTag("img")) {

           // Every image except the one with id `regwall-image` opens through `openImage` with its
           // own src.
           if (imgTag.id() != "regwall-image") {
              imgTag.attr("onClick", "javascript:openImage(this.src)")

           }
        }

        for (divEl in doc.getElementsByClass("field-item")) {

           // In each field-item block, the first related headline's first link supplies the href;
           // blocks without one are left as they are.
           val redLink = divEl.getElementsByClass("related-story-headline").firstOrNull()

           val url = redLink?.getElementsByTag("a")?.firstOrNull()?.attr("href")
           if (url != null) {

              val img = divEl.getElementsByTag("img")

              // escape the link so it stays inside the JavaScript string literal
              val escapedUrl = url.replace("\\", "\\\\").replace("\"", "\\\"")
              // `getElementsByTag` returns a collection, so the handler is set on every image in
              // the block.
              img?.attr("onClick", "javascript:openUrl(\"" + escapedUrl + "\")")

           }
        }


        (target as ArticleDetailsDisplay).archieArticleHtmlData = doc.toString()

      }
      // Updates the state first, then forwards the same value to the callback.
      24 ->
      {
         (target as MutableState<Boolean>).value = p1 as Boolean
         (argument as ((Boolean)-> Unit)).invoke(p1)
      }
      25 ->
      {
         // The loaded video is only type-checked; the view holder refreshes its autoplay view
         // using the data in `argument`.
         p1 as Video
         (target as ZbImageViewHolder).updateVisibleAutoplayVideoView(argument as AutoPlayVideoData)
      }
      26 ->
      {
         // Starts playback only when autoplay is enabled and the view is visible. The mute setting
         // mirrors the session flag, and playback resumes at the saved playhead. Clearing the flag
         // stops this branch from starting the same data again until it is set back.
         val mVid = p1 as Video
         val autoplayData = (target as CardData).autoPlayVideoData
         if (autoplayData.isAutoPlayVideoEnabled && autoplayData.isViewVisible) {
            val videoSettingOption = if (AppSessionSettings.isMediaPlayerMuted) {
               VideoAudioSettingOption.MUTE_VOLUME
            } else {
               VideoAudioSettingOption.UNMUTE_VOLUME
            }
            val videoView = (argument as ZbImageViewHolder).iv
            videoView.initExoplayer(mVid, true, autoplayData.videoPlayheadPosition)
            videoView.updateVideoAudioSettingOption(videoSettingOption)
            videoView.setAutoPlayVideoViewListener((argument).callback)
            autoplayData.isAutoPlayVideoEnabled = false
         }
      }
      // Only true opens login, tagged with the menu screen name.
      27 -> {
         if(p1 as Boolean)
         {
            (target as ReorderableMenuUseCase).commonErrorHandler.launchLoginActivity(
               (argument as Context),ScreenName.MENU.value)
         }
      }
      // Only registers disposal: when the effect leaves composition, the activity destroys the ad
      // view for the stored ads data.
      28 -> {
         val effectScope = p1 as DisposableEffectScope
         val searchActivity = target as SearchActivity2
         val adsData = argument as AdsData
         effectScope.onDispose {
            searchActivity.destroyAdView(adsData)
         }
      }
      else -> {
         (argument as MutableFloatState).floatValue = p1 as Float
         (target as ShortVideoViewImpl).changePlayerSpeed(p1)
      }
   }
}
