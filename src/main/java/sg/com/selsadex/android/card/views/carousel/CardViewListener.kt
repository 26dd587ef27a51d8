package sg.com.selsadex.android.card.views.carousel

/**
 * Marks a card view that a carousel or list hosts.
 */
interface CardViewListener
