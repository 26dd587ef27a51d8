package sg.com.selsadex.android.card.views.listeners

/** Told when a card is swiped fully to the left (a bookmark card: remove it). */
interface OnCardSwipedListener {
    fun swipedLeft()
}
