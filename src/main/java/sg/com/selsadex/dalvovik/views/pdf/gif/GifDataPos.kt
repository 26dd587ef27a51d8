/*
 * Pairs an animated drawable decoded from a GIF with the Box whose corners render maps onto the
 * view.
 */
package sg.com.selsadex.dalvovik.views.pdf.gif

import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import androidx.annotation.RequiresApi
import sg.com.selsadex.dalvovik.views.share.Box

@RequiresApi(Build.VERSION_CODES.P)
class GifDataPos(var drawable: AnimatedImageDrawable, var box: Box = Box())
