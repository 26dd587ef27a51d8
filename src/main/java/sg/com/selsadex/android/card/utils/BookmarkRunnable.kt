/*
 * A Runnable that carries card data, which subclasses can read when they run.
 */
package sg.com.selsadex.android.card.utils

import sg.com.selsadex.platformdata.models.cards.CardData

abstract class BookmarkRunnable : Runnable {
    var data: CardData? = null
}
