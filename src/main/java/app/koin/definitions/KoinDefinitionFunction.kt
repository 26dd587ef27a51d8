/*
 * Bundles many unrelated lambdas into one Function2 whose branch is fixed by the integer passed at
 * construction. Most branches are Koin definition bodies: they cast the first argument to the
 * resolving Scope, fetch dependencies from it and build one object, ignoring the second argument.
 * The other branches are small two-argument helpers: a fold step that turns coroutine context
 * elements into text, a context merge, pair construction, a grid span choice and a string
 * comparator. No state is shared between branches, and an instance holds nothing but its type.
 */
package app.koin.definitions

import android.content.Context

import androidx.compose.foundation.lazy.grid.GridItemSpan

import kotlin.coroutines.CoroutineContext

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.pushnotification.provider.FireBasePushProviderImpl
import sg.com.selsadex.appbt.pushnotification.provider.OneSignalPushProviderImpl
import sg.com.selsadex.appbt.pushnotification.provider.PushProviderImpl
import sg.com.selsadex.app.views.compose.ComposeCardType
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.download.main.Zeus
import sg.com.selsadex.dalvovik.data.AppDatabase
import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderRepoImpl
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderRepoImpl
import sg.com.selsadex.dalvovik.domains.ClassifiedXmlParser
import sg.com.selsadex.dalvovik.domains.CoverResponseMapper
import sg.com.selsadex.dalvovik.domains.InteractiveXmlParser
import sg.com.selsadex.dalvovik.domains.PaperResponseMapper
import sg.com.selsadex.dalvovik.domains.PdfListenerManager
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloaderListener
import sg.com.selsadex.dalvovik.downloader.zip.ZippingUseCase
import sg.com.selsadex.dalvovik.models.ZipDownload
import sg.com.selsadex.persistentstorage.commonsharepref.CommonSharedPreferences
import sg.com.selsadex.persistentstorage.commonsharepref.di.providesCommonSharedPreferences
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.podcast.data.db.PodcastDao
import sg.com.selsadex.podcast.data.db.PodcastDatabase
import sg.com.selsadex.podcast.data.db.PodcastDbService
import sg.com.selsadex.podcast.data.db.PodcastRepo
import sg.com.selsadex.podcast.data.db.PodcastRepoImpl
import sg.com.selsadex.podcast.download.PodcastDownLoadService
import sg.com.selsadex.podcast.play.PodcastPlayService
import sg.com.selsadex.podcast.usecase.BluetoothDevicesUseCase
import sg.com.selsadex.podcast.usecase.CastingDevicesUseCase
import sg.com.selsadex.podcast.view.ListenOnViewImpl
import sg.com.selsadex.podcast.viewmodel.ListenOnVM

/**
 * type is read on every call and never changes; any value not matched by an explicit branch falls
 * through to the comparator at the end.
 */
class KoinDefinitionFunction(val type: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke( p1: Any?, p2: Any?): Any? {
        when(type){
            // This definition and the next both ask for the PdfListenerManager registered under
            // the "zip" qualifier, so they share whatever instance that qualifier resolves to.
            0 -> return with(p1 as Scope) { ZippingUseCase(get<PdfListenerManager<ZipDownload>>(named("zip"))) }
            1 -> return with(p1 as Scope) { ZipDownloaderListener(get<ZipDownloaderRepoImpl>(),get<PdfListenerManager<ZipDownload>>(named("zip")),get<ZippingUseCase>()) }
            // The DAO comes from AppDatabase.getDatabase each time this definition runs, not from
            // a database resolved through the Scope; the page repository below is built the same
            // way.
            2 -> return with(p1 as Scope) { ZipDownloaderRepoImpl(AppDatabase.getDatabase(get<Context>()).zipDownloadDao()) }
            3 -> return with(p1 as Scope) { PageDownloaderRepoImpl(AppDatabase.getDatabase(get<Context>()).pageDownloadDao()) }
            4 -> return with(p1 as Scope) { CoverResponseMapper(get<ZipDownloaderRepoImpl>()) }
            5 -> return with(p1 as Scope) { PaperResponseMapper(get<PageDownloaderRepoImpl>()) }
            6 -> return ClassifiedXmlParser()
            7 -> return InteractiveXmlParser()
            // This branch and the next build identical preferences objects from the same context
            // and name.
            8 -> return with(p1 as Scope) { CommonSharedPreferences(get<Context>(), "encrypted-shared-prefs") }
            9 -> return with(p1 as Scope) { CommonSharedPreferences(get<Context>(), "encrypted-shared-prefs") }
            10 -> return with(p1 as Scope) { providesCommonSharedPreferences(get<Context>()) }
            11 -> return PushProviderImpl()
            12 -> return FireBasePushProviderImpl()
            13 -> return OneSignalPushProviderImpl()
            14 -> return with(p1 as Scope) { ListenOnVM(get<CastingDevicesUseCase>(),get<BluetoothDevicesUseCase>()) }
            15 -> return with(p1 as Scope) { PodcastPlayService(androidContext()) }
            // The downloader given to the service allows one transfer at a time and works under
            // its own namespace.
            16 -> return with(p1 as Scope) { PodcastDownLoadService(androidContext(), Zeus.Builder(get<Context>()).setConcurrencyLimit(1).setNamespace("podcast").build()) }
            17 -> return with(p1 as Scope) { PodcastDbService(get<PodcastRepo>()) }
            18 -> return with(p1 as Scope) { PodcastRepoImpl(get<PodcastDao>(), get<Clock>()) }
            19 -> return with(p1 as Scope) { PodcastDatabase.getPodcastDatabase(get<Context>()) }
            // Gets the database again through getPodcastDatabase instead of resolving the one the
            // previous branch defines.
            20 -> return with(p1 as Scope) { PodcastDatabase.getPodcastDatabase(get<Context>()).podcastDao() }
            21 -> return ListenOnViewImpl()
            22 -> return CastingDevicesUseCase()
            23 -> return with(p1 as Scope) { BluetoothDevicesUseCase(androidContext()) }
            // Fold step for turning context elements into text. With an empty accumulator, the
            // first element stands alone, and later ones are appended after a comma, so elements X
            // then Y give "X" and then "X, Y".
            24 -> {
                val a = p1 as String
                val b = p2 as CoroutineContext.Element
                return when {
                    a.isEmpty() -> b.toString()
                    else -> "$a, $b"
                }
            }
            25 -> {
                val a = p1 as CoroutineContext
                val b = p2 as CoroutineContext.Element
                // Same merge as CoroutineContext.plus: a ContinuationInterceptor is kept outermost.
                return a + b
            }
            // Both this branch and the next return the two arguments as a pair, with p1 first.
            26 -> return p1 to p2
            27 -> return p1 to p2
            28 -> {
                val articleListItem = p2 as ArticleListItem
                // p1 is not read. A STANDARD_MEDIUM card spans 3 columns, and every other card
                // type spans 6.
                return when (articleListItem.cardType) {
                    ComposeCardType.STANDARD_MEDIUM -> GridItemSpan(3)
                    else -> GridItemSpan(6)
                }
            }
            else -> {
                // Values equal to "zb" ignoring case sort first, then "sm", then the rest by
                // case-sensitive compareTo, so news, SM, zb, art order as zb, SM, art, news. Two
                // "zb" or two "sm" values reach compareTo, so "ZB" and "zb" still differ. A null
                // against "zb" or "sm" is ordered without error, but any null that reaches the
                // last step throws.
                val a = p1 as String?
                val b = p2 as String?
                return if (a.equals("zb", ignoreCase=true) && !b.equals("zb", ignoreCase=true)) -1
                else if (b.equals("zb", ignoreCase=true) && !a.equals("zb", ignoreCase=true)) 1
                else if (a.equals("sm", ignoreCase=true) && !b.equals("sm", ignoreCase=true)) -1
                else if (b.equals("sm", ignoreCase=true) && !a.equals("sm", ignoreCase=true)) 1
                else a!!.compareTo(b!!)
            }
        }
    }
}
