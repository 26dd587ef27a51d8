/*
 * Turns a single `(Any?) -> Any` object into one of many small lambdas, with the `mode` given at
 * construction choosing the branch that every call runs. Each branch first casts the argument to
 * the type it expects, so a caller must pair a mode with a matching argument or the cast throws.
 * Branches return `Unit`, a negated `Int`, a measured height, an extended `Modifier`, a vertical
 * slide `ContentTransform`, `false` or an autocomplete id. `when` matches by value, so the order
 * of the branches, such as mode 3 sitting after 5, does not matter.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.SheetValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Measured

import sg.com.selsadex.app.data.source.remote.SearchAutoCompleteData
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.feed.FeedComponentData

import timber.log.Timber

/**
 * Shared implementation of small single-argument compose lambdas; [mode] selects the lambda body.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambdaDispatcher(val mode: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (mode) {

            0 -> {
                (p1 as Int)
                Unit
            }

            // ── AnimatedContentTransitionScope variants ──

            1 -> {
                val transitionScope = p1 as AnimatedContentTransitionScope<*>
                // Both animation specs last 300 ms. The incoming content starts one full height
                // below and the outgoing content ends one full height above, as NewsTicker's does.
                slideInVertically(
                    animationSpec = tween(300),
                    initialOffsetY = { fullHeight -> fullHeight }
                ) togetherWith
                    // `togetherWith` pairs the enter and exit animations into the returned
                    // `ContentTransform`; for content 40 px tall, the new content moves from y=40
                    // to 0 while the old one moves from 0 to -40.
                    slideOutVertically(
                        animationSpec = tween(300),
                        targetOffsetY = { fullHeight -> -fullHeight }
                    )
            }
            // Returns the negated argument, e.g. 24 gives -24.
            2 -> {
                (p1 as Int)
                -p1
            }
            // Builds the same 300 ms up-slide transform as mode 1.
            4 -> {
                val transitionScope = p1 as AnimatedContentTransitionScope<*>
                slideInVertically(
                    animationSpec = tween(300),
                    initialOffsetY = { fullHeight -> fullHeight }
                ) togetherWith
                    slideOutVertically(
                        animationSpec = tween(300),
                        targetOffsetY = { fullHeight -> -fullHeight }
                    )
            }
            // Same negation as mode 2.
            5 -> {
                (p1 as Int)
                -p1
            }

            // ── Measured ──

            3 -> {
                val measured = p1 as Measured
                // Returns the measured height in pixels as an `Int`.
                measured.measuredHeight
            }

            // ── Modifier variants ──

            6 -> {
                val modifier = p1 as Modifier
                // Appends a 65% opacity layer after whatever the given modifier already holds and
                // returns the new chain.
                modifier.alpha(0.65f)
            }
            7 -> {
                val modifier = p1 as Modifier
                modifier.fillMaxWidth()
            }
            8 -> {
                val modifier = p1 as Modifier
                modifier.wrapContentWidth()
            }

            9 -> {
                (p1 as Long)
                Unit
            }
            10 -> {
                (p1 as Long)
                Unit
            }
            11 -> {
                // `Class.cast` passes null through and throws `ClassCastException` for other
                // types, so the `!!` is what makes a null argument throw here.
                CardData::class.java.cast(p1)!!
                Unit
            }
            12 -> {
                CardData::class.java.cast(p1)!!
                Unit
            }
            13 -> {
                // The nullable cast lets a null argument through, which prints "index: null" to
                // standard output.
                println("Clicked item at index: ${p1 as Int?}")
                Unit
            }
            14 -> {
                CardData::class.java.cast(p1)!!
                Unit
            }
            15 -> {
                (p1 as FeedComponentData)
                Unit
            }
            16 -> {
                (p1 as FeedComponentData)
                Unit
            }
            17 -> {
                (p1 as FeedComponentData)
                Unit
            }

            // ── (String)->Unit ──
            18 -> {
                val impression = p1 as String
                // Goes through Timber, so the message only appears if a logging tree is planted.
                Timber.d(">>> ZbHorizontalThumbnailComponent Impression: $impression")
                Unit
            }

            // ── (Boolean)->Unit ──
            19 -> {
                (p1 as Boolean)
                Unit
            }

            // ── (SheetValue)->Boolean ──
            20 -> {
                val sheetValue = p1 as SheetValue
                // Returns `false` whatever sheet value arrives.
                false
            }

            // ── (List)->Unit ──
            21 -> {
                // The star-projected cast checks only that the argument is a `List`, not its
                // element types.
                val items = p1 as List<*>
                Unit
            }

            // ── (SearchAutoCompleteData)->id ──
            22 -> {
                val autoCompleteData = p1 as SearchAutoCompleteData
                // Returns the item's id as the value of the call.
                autoCompleteData.id
            }

            // ── (String)->Unit ──
            23 -> {
                (p1 as String)
                Unit
            }
            24 -> {
                (p1 as String)
                Unit
            }
            25 -> {
                (p1 as String)
                Unit
            }
            26 -> {
                (p1 as String)
                Unit
            }
            27 -> {
                (p1 as String)
                Unit
            }
            28 -> {
                (p1 as String)
                Unit
            }
            else -> {
                (p1 as String)
                // Any mode not matched above, such as a negative number or 29 and up, lands here
                // and needs a `String`.
                Unit
            }
        }
    }
}
