// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated for layout outbrain_item: one property per view id, looked up on the view
// that holds the layout.
package kotlinx.android.synthetic.main.outbrain_item.view

import android.view.View
import androidx.constraintlayout.widget.Guideline
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R

val View.guidelineEnd: Guideline get() = findViewById(R.id.guidelineEnd)
val View.guidelineStart: Guideline get() = findViewById(R.id.guidelineStart)
val View.imgView: GambitImageView get() = findViewById(R.id.imgView)
val View.lineEnd: View get() = findViewById(R.id.lineEnd)
val View.outBrainAdChoicesImg: GambitImageView get() = findViewById(R.id.outBrainAdChoicesImg)
val View.txtDateOrSource: GambitTextView get() = findViewById(R.id.txtDateOrSource)
val View.txtTitle: GambitTextView get() = findViewById(R.id.txtTitle)
val View.viewGap: View get() = findViewById(R.id.viewGap)
