// Stands in for the view accessors that the Kotlin Android Extensions plugin (not available for
// Kotlin 2) generated for layout button_cover_main_download: one property per view id, looked up
// on the view that holds the layout.
package kotlinx.android.synthetic.main.button_cover_main_download.view

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import sg.com.selsadex.appbt.R

val View.imgStatus: AppCompatImageView get() = findViewById(R.id.imgStatus)
val View.line: View get() = findViewById(R.id.line)
val View.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
val View.txtTitle: TextView get() = findViewById(R.id.txtTitle)
val View.viewBackground: View get() = findViewById(R.id.viewBackground)
