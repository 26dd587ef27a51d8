package sg.com.selsadex.android.card.views

import android.content.Context

/**
 * The ZB edition's section footer card, laid out and filled as SectionFooterCardView does.
 */
open class ZbSectionFooterCardView(context: Context) : SectionFooterCardView(context)
