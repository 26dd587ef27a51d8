// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated for layout outbrain_header: one property per view id, looked up on the view
// that holds the layout.
package kotlinx.android.synthetic.main.outbrain_header.view

import android.view.View
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R

val View.txtTitle: GambitTextView get() = findViewById(R.id.txtTitle)
