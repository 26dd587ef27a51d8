/*
 * Holds a GIF's path, its target box and its first-render time, and decodes the file into a Movie
 * on construction.
 */
package sg.com.selsadex.dalvovik.views.pdf.gif

import android.annotation.TargetApi
import android.graphics.Movie
import android.os.Build
import sg.com.selsadex.dalvovik.views.share.Box

@TargetApi(Build.VERSION_CODES.M)
class GifDataPre(var gifPath: String = "", var box: Box = Box(), var currentTime: Long = 0) {
    /**
     * Movie.decodeFile returns null for a file it cannot decode, and render skips those entries.
     */
    var player: Movie? = Movie.decodeFile(gifPath)
}
