package sg.com.selsadex.platform.android.epaper.share

import android.net.Uri

/**
 * Builds the auto-crop image URI from a page URI:
 * the number at path index 4 is incremented, the segment at index 6 is
 * replaced by its part after '+' with ".html" turned into ".png",
 * and cropFromPage=true is added to request the image with the auto-crop feature.
 * An existing rev query parameter is kept.
 */
class GetAutoCropImageUrl {
    /**
     * For /a/b/c/d/3/e/x+p1.html?rev=2&k=1 this returns
     * /a/b/c/d/4/e/p1.png?cropFromPage=true&rev=2.
     */
    fun execute(uri: Uri): Uri {
        val paths = uri.pathSegments
        // More than six segments, so index 6 exists.
        require(paths.size > 6) { "Incorrect number of paths. Need at least 6." }
        require(paths[4].toIntOrNull() != null) { "Incorrect Uri format, path at index 4 should be a number." }
        require(paths[6].contains("+")) { "Incorrect Uri format, path at index 6 does not contain '+'." }
        require(paths[6].contains(".html")) { "Incorrect Uri format, path at index 6 does not contain '.html'." }

        val updatedPaths = paths.mapIndexed { index, path ->
            when (index) {
                4 -> path.toInt().plus(1).toString()
                // Only the first '+' splits, so "x+y+p.html" becomes "y+p.png".
                6 ->
                    path
                        .substringAfter("+")
                        .replace(".html", ".png")
                else -> path
            }
        }
        val joinedPath = updatedPaths.joinToString("/")
        val existingRevParameter = uri.getQueryParameter("rev")

        val newUriBuilder = uri.buildUpon()
        // Every other query parameter is dropped; rev is added back after cropFromPage.
        newUriBuilder.clearQuery()
        newUriBuilder.path(joinedPath)
        newUriBuilder.appendQueryParameter("cropFromPage", "true")
        if (existingRevParameter != null) {
            newUriBuilder.appendQueryParameter("rev", existingRevParameter)
        }

        return newUriBuilder.build()
    }

    companion object
}
