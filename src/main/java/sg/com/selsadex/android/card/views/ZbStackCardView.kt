package sg.com.selsadex.android.card.views

import android.content.Context

/**
 * The ZB edition's stack card: the stacked articles of one card, laid out as StackCardView does.
 */
open class ZbStackCardView(context: Context) : StackCardView(context)
