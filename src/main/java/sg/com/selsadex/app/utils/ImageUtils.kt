/*
 * Adds a width query parameter to image URLs, 1024 for large and 480 for small, joining with "&"
 * when a query exists and "?" otherwise. Null or empty input, and any URL already containing "w=",
 * come back unchanged.
 */
package sg.com.selsadex.app.utils

object ImageUtils {

    fun getLargeImageUrl(originalImageUrl: String?): String? {
        if (originalImageUrl.isNullOrEmpty()) return originalImageUrl

        // The check matches "w=" anywhere, so "a.jpg?show=1" is also returned as is.
        if (originalImageUrl.contains("w=")) return originalImageUrl

        // For example "a.jpg?x=1" becomes "a.jpg?x=1&w=1024", and "a.jpg" becomes "a.jpg?w=1024".
        return if (originalImageUrl.contains("?")) {
            "$originalImageUrl&w=1024"
        } else {
            "$originalImageUrl?w=1024"
        }
    }

    fun getSmallImageUrl(originalImageUrl: String?): String? {
        if (originalImageUrl.isNullOrEmpty()) return originalImageUrl

        // Prevent duplicate 'w=' parameters
        if (originalImageUrl.contains("w=")) return originalImageUrl

        return if (originalImageUrl.contains("?")) {
            "$originalImageUrl&w=480"
        } else {
            "$originalImageUrl?w=480"
        }
    }

}
