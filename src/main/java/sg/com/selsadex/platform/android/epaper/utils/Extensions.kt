/*
 * Helpers for the ePaper screens. They convert issues between the stored entity and the data form,
 * resolve strings and a Locale for a publication, and keep only the stored issues whose dates
 * appear in a remote list. They also write, locate and prune cover bitmaps on disk. Covers live
 * under filesDir/epaper_covers/<pub lowercased>: saveBitmapToFile reaches that directory through
 * getEPaperCoversDir, while deleteCacheBitmapByDates prunes whichever directory it is given.
 */
package sg.com.selsadex.platform.android.epaper.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.annotation.StringRes
import java.io.File
import java.util.Locale
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.parseToDate
import sg.com.selsadex.platform.android.epaper.data.PaperBoyIssueItem
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.data.common.Orientation
import sg.com.selsadex.platform.android.epaper.data.api.PaperBoyIssue
import sg.com.selsadex.platform.android.epaper.database.PaperBoyIssueEntity

/**
 * PNG is lossless, so Bitmap.compress ignores this quality value for the PNG format used below.
 */
const val EXPORT_QUALITY = 100

/**
 * Maps each entity in order and drops pub, which PaperBoyIssue has no field for; an empty list
 * gives an empty list.
 */
fun List<PaperBoyIssueEntity>.toDataList(): List<PaperBoyIssue> {
    return map {
        PaperBoyIssue(
            id = it.id,
            coverImageUri = it.coverImageUri,
            publishedDate = it.publishedDate,
            coverImagePath = it.coverImagePath
        )
    }
}

// Convert PaperBoyIssueEntity to PaperBoyIssue
fun PaperBoyIssueEntity.toData(): PaperBoyIssue {
    return PaperBoyIssue(
        id = id,
        coverImageUri = coverImageUri,
        publishedDate = publishedDate,
        coverImagePath = coverImagePath
    )
}

// Convert PaperBoyIssue to PaperBoyIssueEntity
fun PaperBoyIssue.toEntity(pub: String, coverImagePath: String): PaperBoyIssueEntity {
    // The coverImagePath parameter shadows the issue's own path, so the stored entity takes the
    // caller's path, and pub must come from the caller.
    return PaperBoyIssueEntity(
        id = id,
        coverImageUri = coverImageUri,
        coverImagePath = coverImagePath,
        publishedDate = publishedDate,
        pub = pub
    )
}

/**
 * Copies the current configuration with only the locale changed, so resId resolves from that
 * locale's resources without touching the app's own locale.
 */
fun Context.getLocalizedString(@StringRes resId: Int, locale: Locale): String {
    val config = resources.configuration
    val localeConfig = Configuration(config)
    localeConfig.setLocale(locale)
    val localizedContext = createConfigurationContext(localeConfig)
    return localizedContext.getString(resId)
}

/**
 * The JVM name keeps this wrapper from clashing with the extension above, which compiles to the
 * same static signature (Context, int, Locale).
 */
@JvmName("getLocalizedStringOf")
fun getLocalizedString(context: Context, @StringRes resId: Int, locale: Locale): String = context.getLocalizedString(resId, locale)

fun List<PaperBoyIssue>.matchDatesWithList(
    list: List<PaperBoyIssueItem>,
): List<PaperBoyIssue> {
    // Keeps receiver items whose publishedDate equals some remote date parsed as year-month-day,
    // in receiver order; the break adds each item at most once. Example: local [A, B] with remote
    // [B, B] gives [B]; an empty remote list gives an empty result.
    val result = mutableListOf<PaperBoyIssue>()

    forEach { localItem ->
        if (list.isEmpty()) return result

        for (remoteItem in list) {
            if (remoteItem.date?.parseToDate(FormatPattern.YearMonthDay) == localItem.publishedDate) {
                result.add(localItem)
                break
            }
        }
    }

    return result
}

fun Bitmap.saveBitmapToFile(context: Context, fileName: String, pub: String): String {
    return context.getEPaperCoversDir(pub)?.let { coversDir ->
        val file = File(coversDir, fileName)
        // use closes the stream even if compress throws; a file with the same name is overwritten.
        file.outputStream().use { this.compress(Bitmap.CompressFormat.PNG, EXPORT_QUALITY, it) }

        // The absolute path is returned on success; when no covers directory is available, the
        // caller gets an empty string.
        file.absolutePath
    } ?: ""
}

fun Context.getEPaperCoversDir(pub: String): File? {
    return try {
        // No files directory means no covers directory, so the result is null.
        val baseDir = this.filesDir ?: return null

        val coversDir = File(baseDir, "epaper_covers")
        val pubDir = File(coversDir, pub.lowercase())

        if (!pubDir.exists()) {
            // mkdirs creates epaper_covers and the publication folder in one call.
            pubDir.mkdirs()
        }

        pubDir
    } catch (e: Exception) {
        // Any exception is logged and turned into null, which saveBitmapToFile maps to an empty
        // path.
        println("PaperBoy Error creating ePaper covers directory: ${e.message}")
        null
    }
}

/**
 * Deletes each entry whose name, without extension, is not in keepDates once cut at its last
 * underscore, and counts only successful deletes. For example, X_cover.png yields X; a name with
 * no underscore is kept whole; a leading underscore yields an empty prefix, which is never
 * deleted. A null or unreadable dir returns 0.
 */
fun deleteCacheBitmapByDates(baseDir: File?, keepDates: Set<String>): Int {
    var deletedCount = 0
    baseDir?.listFiles()?.forEach { file ->
        val fileDate = file.nameWithoutExtension.substringBeforeLast("_")
        if (fileDate.isNotEmpty() && fileDate !in keepDates) {
            println("PaperBoy deleting file: $baseDir ${file.name}")
            if (file.delete()) {
                deletedCount++
            }
        }
    }
    return deletedCount
}

/**
 * The language of a publication's texts, from its name in any case: Malay for Berita Harian, Tamil
 * for Tamil Murasu, Chinese for Zao Bao and Shin Min, English for the rest.
 */
fun String.toPublicationLocale(): Locale = when (lowercase()) {
    Publication.BERITA_HARIAN.publicationName -> Locale("ms")
    Publication.TAMIL_MURASU.publicationName -> Locale("ta")
    Publication.ZAO_BAO.publicationName, Publication.SHIN_MING.publicationName -> Locale("zh")
    else -> Locale.ENGLISH
}

/** The orientation the context's screen is in now. */
fun Context.getCurrentOrientation(): Orientation =
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) Orientation.LANDSCAPE else Orientation.PORTRAIT
