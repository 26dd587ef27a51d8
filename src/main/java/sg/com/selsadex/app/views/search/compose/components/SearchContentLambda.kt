/*
 * Provides a single one-argument callback object whose behaviour is picked by the integer selector
 * fixed at construction. Each call first casts its argument to the type its selector expects, so a
 * wrong type, or null where the target type is non-null, makes invoke throw instead of returning.
 * Most selectors then return Unit. A few derive a value: a string key, a grid span, a JSON builder
 * setting, a negated flag, a download status check, or a repository read.
 */
package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.geometry.Offset

import kotlinx.serialization.json.JsonBuilder

import sg.com.selsadex.appbt.domains.enums.ChineseLanguageOption
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.app.views.search.compose.SearchEvent
import sg.com.selsadex.app.views.search.compose.SearchFilter
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlResponse
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.ConnectedSessionSelection
import sg.com.selsadex.network.model.login.ConnectedSession
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderRepoImpl
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.Download
import sg.com.selsadex.dalvovik.models.ZipDownload

/**
 * Single-argument callback whose behaviour is chosen by [selector].
 */
class SearchContentLambda(@JvmField val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (selector) {
            // Selectors 0, 7 and 8 accept only a non-null String, and the value is not used
            // further.
            0 -> {
                value as String
                return Unit
            }
            1, 2, 3, 4, 5, 6 -> {
                value as SearchEvent
                return Unit
            }
            7, 8 -> {
                value as String
                return Unit
            }
            9 -> {
                value as SearchFilter
                return Unit
            }
            10 -> {
                val item = value as ArticleListItem
                // The key comes from string interpolation of the item, so its text depends on
                // ArticleListItem's toString.
                return "search_item_$item"
            }
            11 -> {
                value as LazyGridItemSpanScope
                // Requests a span of 6 columns for the item.
                return GridItemSpan(6)
            }
            12 -> {
                value as List<*>
                return Unit
            }
            13 -> {
                val builder = value as JsonBuilder
                // Changes the builder that was passed in, so a Json built through this callback
                // skips properties it has no field for instead of failing on them.
                builder.ignoreUnknownKeys = true
                return Unit
            }
            14 -> {
                value as ChineseLanguageOption
                return Unit
            }
            15 -> {
                value as Int
                return Unit
            }
            16 -> {
                value as Offset?
                return Unit
            }
            17 -> {
                value as Int
                return Unit
            }
            18 -> {
                value as Boolean
                return Unit
            }
            19 -> {
                value as LoginRedirectUrlResponse
                return Unit
            }
            20, 21 -> {
                value as List<*>
                return Unit
            }
            22 -> {
                val selection = value as ConnectedSessionSelection
                // Returns the opposite of the current selection, for example false when selected
                // is true.
                return !selection.selected
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                val sessions = value as List<ConnectedSession>
                for (session in sessions) {
                    // Writes each device name to standard output, one line per session.
                    println(session.deviceName)
                }
                return Unit
            }
            24 -> {
                // Hands the list back unchanged once the cast to List succeeds.
                return value as List<*>
            }
            25 -> {
                value as Throwable?
                return Unit
            }
            26, 27 -> {
                val download: Download = value as ZipDownload
                // True only for COMPLETED or DOWNLOADING; any other status gives false.
                return download.status == Status.COMPLETED || download.status == Status.DOWNLOADING
            }
            28 -> {
                val impl = value as ZipDownloaderRepoImpl
                // blockingGet holds the calling thread until all() yields its value.
                return impl.all().blockingGet()
            }
            else -> {
                // Any selector outside 0 to 28 expects a List and returns it as is.
                return value as List<*>
            }
        }
    }
}
