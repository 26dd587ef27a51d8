/*
 * Builds absolute directory paths by joining a storage root, a feature segment and a content-type
 * segment. init stores the external-files and cache roots for the two-argument getters, while the
 * getters taking a Context resolve their root on each call.
 */
package sg.com.selsadex.download.utils

import android.content.Context

object GlobalDirectory {

    enum class Feature(val value: String) {
        EPAPER("/.epaper"),
        DOWNLOADS("/.downloads"),
        AR("/.ar");
    }

    enum class Type(val value: String) {
        PDF("/pdf"),
        MODEL("/model"),
        CSS("/css"),
        PODCAST("/podcast");
    }

    private var externalRootPath = ""
    private var cacheRootPath = ""

    fun init(context: Context) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the app-private
        // files directory is used instead.
        this.externalRootPath = context.getExternalFilesDir("files")?.absolutePath ?: context.filesDir.absolutePath
        this.cacheRootPath = context.cacheDir.absolutePath
    }

    fun getCacheDirectory(feature: Feature, type: Type): String {
        // Example: EPAPER with PDF gives the cache root followed by /.epaper/pdf.
        return "$cacheRootPath${feature.value}${type.value}"
    }

    fun getExternalDirectory(feature: Feature, type: Type): String {
        return "$externalRootPath${feature.value}${type.value}"
    }

    fun getExternalDirectory(context: Context, feature: Feature, type: Type): String {
        return "${context.getExternalFilesDir("files")?.absolutePath ?: context.filesDir.absolutePath}${feature.value}${type.value}"
    }

    fun getInternalDirectory(context: Context, type: Type): String {
        return "${context.filesDir.absolutePath}${type.value}"
    }
}
