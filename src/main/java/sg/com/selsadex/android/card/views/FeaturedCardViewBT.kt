/*
 * Declares a single hook, onPostView, which takes no arguments and returns Unit.
 */
package sg.com.selsadex.android.card.views

interface FeaturedCardViewBT {

    fun  onPostView() : Unit
}
