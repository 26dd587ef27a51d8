/*
 * Defines a one-argument function object whose integer a picks the behaviour on every call. The
 * branches turn text into strings, wrap search responses in an Rx Single, map network responses to
 * app models, read an item's key, compute easing curves for fractions, log a remote config
 * outcome, or route an Rx error. Many branches only cast the argument and return Unit, so they act
 * as empty callbacks that still throw on a value of the wrong type. Any a not listed, including
 * values above 28, falls to the last branch and expects a Boolean.
 */
package kotlin.text

import android.database.sqlite.SQLiteDatabaseCorruptException
import androidx.compose.ui.geometry.Offset
import io.reactivex.Single
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import sg.com.selsadex.app.domains.toListOfSectionData
import sg.com.selsadex.app.model.toTodayWidgetItem
import sg.com.selsadex.app.reorderablemenu.ItemData
import sg.com.selsadex.network.model.SearchAutoCompleteResponse
import sg.com.selsadex.network.model.SearchCategoryResponse
import sg.com.selsadex.network.model.TodayWidgetResponse
import sg.com.selsadex.dalvovik.models.ZipDownload
import sg.com.selsadex.platformdata.enums.feed.CardType
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.network.SectionResponse
import timber.log.Timber

/**
 * Single-argument function whose behaviour is selected by [a].
 */
class u(
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    /**
     * A null or mismatched argument throws from the cast in the chosen branch rather than being
     * ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (this.a) {
            0 -> (value as CharSequence).toString()
            1 -> (value as CharSequence).toString()
            2 -> (value as CharSequence).toString()
            3 -> {
                value as CardData
                // The card is not read; every card maps to the bookmark item type.
                CardType.BOOKMARK_ITEM
            }
            4 -> (value as Array<String>).asList() as Iterable<String>
            5 -> {
                value as Int
                Unit
            }
            6 -> {
                value as Int
                Unit
            }
            7 -> {
                value as Int
                Unit
            }
            8 -> {
                // Unwraps undeliverable Rx errors; only unexpected ones reach the thread's handler.
                var error = value as Throwable
                if (error is UndeliverableException) {
                    // Only one level is unwrapped; an undeliverable error with no cause stays as
                    // it is and is logged by the next check.
                    error = error.cause ?: error
                }
                if (error is UndeliverableException) {
                    Timber.e(error)
                } else if (error is IOException) {
                    Timber.e(error)
                } else if (error is InterruptedException) {
                    Timber.e(error)
                } else if (error !is SQLiteDatabaseCorruptException) {
                    val handler = Thread.currentThread().uncaughtExceptionHandler
                    handler?.uncaughtException(Thread.currentThread(), error)
                }
                Unit
            }
            9 -> Unit
            10 -> Unit
            // Emits the response's data as a Single that already holds its value.
            11 -> Single.just((value as SearchCategoryResponse).data)
            12 -> Single.just((value as SearchAutoCompleteResponse).listSearchData)
            13 -> {
                value as Boolean
                Unit
            }
            14 -> (value as SectionResponse).listSection.toListOfSectionData()
            // Converts each widget response in order, so the result has the same length as the
            // input.
            15 -> (value as List<TodayWidgetResponse>).map { it.toTodayWidgetItem() }
            16 -> {
                value as Throwable
                Unit
            }
            17 -> {
                value as Boolean
                Unit
            }
            18 -> {
                value as ZipDownload
                Unit
            }
            19 -> {
                value as Throwable
                Unit
            }
            20 -> {
                value as Boolean
                Unit
            }
            // Branches 21 and 22 both return the item's key.
            21 -> (value as ItemData).key
            22 -> (value as ItemData).key
            23 -> {
                value as Offset
                Unit
            }
            24 -> {
                value as Boolean
                Unit
            }
            25 -> {
                // Ease-out curve 1 − (1 − f)^4: f = 0.5 gives 1 − 0.0625 = 0.9375, and 0 and 1 map
                // to themselves.
                val fraction = value as Float
                val one = 1f
                val inverse = one - fraction
                one - inverse * inverse * inverse * inverse
            }
            26 -> {
                // Ease-in curve f^5: f = 0.5 gives 0.03125, so the value stays low until f nears
                // 1.
                val fraction = value as Float
                fraction * fraction * fraction * fraction * fraction
            }
            27 -> {
                // Only writes the activation outcome to the debug log.
                if (value as Boolean) {
                    Timber.d(">>> RemoteConfig: Fetched and activated for new version")
                } else {
                    Timber.d(">>> RemoteConfig: Fetch failed for new version")
                }
                Unit
            }
            28 -> {
                value as Boolean
                Unit
            }
            else -> {
                value as Boolean
                Unit
            }
        }
    }
}
