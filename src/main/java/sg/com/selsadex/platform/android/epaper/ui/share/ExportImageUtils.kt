/*
 * Builds a shareable JPEG from an article image. The image is decoded from a content URI and
 * redrawn onto a larger white canvas, under an optional publication logo, a centered bold header
 * text and thin divider bars, with an optional social logo below, and the result is written to the
 * app cache. exportImageWithHeaderFooter drives the whole flow: it works out every size and y
 * offset itself and passes them to the draw helpers, which only paint at the coordinates they are
 * given. Logos come from drawable resources rasterised by vectorDrawableToBitmap at a fixed dp
 * height. Any failure is logged and yields null, while coroutine cancellation is rethrown.
 */
package sg.com.selsadex.platform.android.epaper.ui.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.com.selsadex.platform.android.epaper.ui.R
import sg.com.selsadex.platform.android.uikit.component.exportjpg.JpegExporter
import timber.log.Timber

/**
 * Passed to Bitmap.compress, whose quality scale runs from 0 to 100, so exports use the highest
 * setting.
 */
const val JPEG_COMPRESSION_QUALITY = 100

/**
 * Returns null when the resolver yields no stream, when the stream cannot be decoded as an image,
 * or when opening or decoding throws; use closes the stream in every case.
 */
private fun decodeBitmapFromUri(context: Context, uri: Uri): Bitmap? {
    return try {
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            BitmapFactoryInstrumentation.decodeStream(inputStream)
        }
    } catch (e: FileNotFoundException) {
        Timber.e(e, "File not found: $uri")
        null
    } catch (e: Exception) {
        Timber.e(e, "Error decoding bitmap: ${e.message}")
        null
    }
}

/**
 * Wraps the text to the given width and centers each line inside it; with a multiplier of 1, no
 * extra spacing and no font padding, its height is just the stacked line heights, which the caller
 * adds straight into the canvas height.
 */
private fun createDateHeaderLayout(text: String, paint: TextPaint, width: Int): StaticLayout =
    StaticLayout.Builder.obtain(
        text, 0, text.length,
        paint, width
    ).setAlignment(Layout.Alignment.ALIGN_CENTER)
        .setLineSpacing(0f, 1f)
        .setIncludePad(false)
        .build()

private fun drawBackground(canvas: Canvas) {
    // White background
    canvas.drawColor(android.graphics.Color.WHITE)
}

/**
 * The file goes in a subfolder of the cache directory; mkdirs creates that folder on first use and
 * does nothing after. A write failure throws out to the caller's catch.
 */
private fun saveBitmapToFile(context: Context, bitmap: Bitmap): File {
    val file = File(context.cacheDir, "sph_epaper/${JpegExporter.fileNameWithTimeStamp}")
    file.parentFile?.mkdirs()

    FileOutputStream(file).use { out ->
        bitmap.compress(
            Bitmap.CompressFormat.JPEG,
            JPEG_COMPRESSION_QUALITY,
            out
        )
    }

    return file
}

/**
 * The bitmap is drawn at its own pixel size, so the caller must make the canvas at least padding
 * plus the image width wide.
 */
fun drawArticleImage(
    canvas: Canvas,
    bitmap: Bitmap,
    padding: Float,
    imageY: Float,
) {
    // Draw the article image below the header and divider
    canvas.drawBitmap(bitmap, padding, imageY, null)
}

/**
 * The text block is drawn at x = 16 dp, matching the 16 dp margin on each side that the caller
 * subtracts when wrapping, so the centered lines sit centered on the canvas.
 */
fun drawHeaderTextWithDivider(
    canvas: Canvas,
    canvasWidth: Int,
    dateHeaderLayout: StaticLayout,
    dateHeaderTextY: Float,
    dividerHeightPx: Float,
    dividerPaint: Paint,
    dividerY: Float,
    density: Float,
) {
    // Draw Date header below the header logo
    canvas.save()
    canvas.translate(16 * density, dateHeaderTextY)
    dateHeaderLayout.draw(canvas)
    // Restoring before the divider keeps the translation from shifting it, so the divider is
    // placed in plain canvas coordinates.
    canvas.restore()

    // Draw Full width divider bar below the Date header
    canvas.drawRect(
        0f,
        dividerY,
        canvasWidth.toFloat(),
        dividerY + dividerHeightPx,
        dividerPaint
    )
}

/**
 * When the logo is null nothing is drawn, divider included. The divider's top is dividerOffset
 * plus the unscaled logo height.
 */
fun drawPublicationLogoWithDivider(
    canvas: Canvas,
    canvasWidth: Int,
    publicationLogo: Bitmap?,
    padding: Float,
    availableWidth: Float,
    maxLogoWidth: Float,
    dividerOffset: Float,
    dividerHeightPx: Float,
    dividerPaint: Paint,
) {
    // Draw Publication logo at the top (centered)
    publicationLogo?.let { logo ->
        val scale =
            if (logo.width > maxLogoWidth) maxLogoWidth / logo.width else 1f
        // Logos only shrink, never grow: with maxLogoWidth 900 and a logo 1200 px wide, scale is
        // 0.75 and the logo is drawn 900 px wide with its height cut by the same factor, centered
        // within availableWidth starting at padding.
        val scaledWidth = (logo.width * scale).toInt()
        val scaledHeight = (logo.height * scale).toInt()
        val scaledX = padding + (availableWidth - scaledWidth) / 2f
        canvas.drawBitmap(
            logo,
            null,
            android.graphics.RectF(
                scaledX, padding,
                scaledX + scaledWidth, padding + scaledHeight
            ),
            null
        )

        // Draw Full width divider bar below the header logo
        canvas.drawRect(
            0f,
            dividerOffset + logo.height,
            canvasWidth.toFloat(),
            (dividerOffset + logo.height) + dividerHeightPx,
            dividerPaint
        )
    }
}

fun drawSocialLogo(
    canvas: Canvas,
    socialLogo: Bitmap?,
    show: Boolean,
    articleBottom: Float,
    padding: Float,
    availableWidth: Float,
    maxLogoWidth: Float,
) {
    // Draw Social logo at the bottom (centered)
    if (show && socialLogo != null) {
        // Uses the same scaling and centering rule as the publication logo, with its top one
        // padding below articleBottom.
        val socialLogoScale =
            if (socialLogo.width > maxLogoWidth) maxLogoWidth / socialLogo.width else 1f
        val socialLogoScaledWidth = (socialLogo.width * socialLogoScale).toInt()
        val socialLogoScaledHeight = (socialLogo.height * socialLogoScale).toInt()
        val socialLogoY = articleBottom + padding
        val socialLogoX = padding + (availableWidth - socialLogoScaledWidth) / 2f
        canvas.drawBitmap(
            socialLogo,
            null,
            android.graphics.RectF(socialLogoX, socialLogoY, socialLogoX + socialLogoScaledWidth, socialLogoY + socialLogoScaledHeight),
            null
        )
    }
}

/**
 * Decoding runs on the caller's dispatcher; drawing and the file write run on Dispatchers.IO.
 * Returns the written file, or null when the image cannot be decoded or any step throws.
 */
internal suspend fun exportImageWithHeaderFooter(
    context: Context,
    articleImageUri: Uri,
    @DrawableRes publicationLogoRes: Int = R.drawable.ic_epaper_share_logo,
    @DrawableRes socialLogo: Int = R.drawable.ic_epaper_share_social,
    showSocialLogo: Boolean = false,
    headerText: String,
    headerTextStyle: TextStyle?,
): File? {
    return try {
        val density = context.resources.displayMetrics.density

        val articleImage = decodeBitmapFromUri(context, articleImageUri)
        // An undecodable image ends the export before any drawing or file work.
        if (articleImage == null) {
            return null
        }

        // Any exception thrown inside, except a cancellation, is caught by the outer catch, which
        // turns it into a null result.
        withContext(Dispatchers.IO) {
            // With density 2, padding is 20 px, so a 1000 px wide image gives totalWidth 1040,
            // availableWidth 1000 and a logo cap of 900 px.
            val padding = density * 10f
            val totalWidth = articleImage.width + (2 * padding).toInt()
            val availableWidth = totalWidth - (2 * padding)
            val maxLogoWidth = availableWidth * 0.90f

            // Load Publication logo
            val publicationLogo = vectorDrawableToBitmap(context, publicationLogoRes)

            // Only the color of this style is used; size, weight and typeface are set on the paint
            // below.
            val headerTextStyle = headerTextStyle ?: TextStyle(color = Color.Black)

            // Load Date header text
            val headerTextSize =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, context.resources.displayMetrics)
            val dateHeaderPaint = TextPaint().apply {
                color = headerTextStyle.color.toArgb()
                textSize = headerTextSize
                isAntiAlias = true
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                textAlign = Paint.Align.LEFT
            }

            // With a 16 dp margin on each side, density 2 and totalWidth 1040, the text wraps at
            // 976 px.
            val textWrapMaxWidth = totalWidth - (16 * density).toInt() * 2
            val dateHeaderLayout = createDateHeaderLayout(headerText, dateHeaderPaint, textWrapMaxWidth)

            val headerDividerHeight = 1f * density
            val headerDividerPaint = Paint().apply {
                color = 0x1F000000
                style = Paint.Style.FILL
            }

            val socialLogoBitmap = vectorDrawableToBitmap(context, socialLogo)

            val headerDividerTopPadding = 10f * density
            val logoDividerOffset = 20f * density

            // Calculate total height
            val headerHeight =
                publicationLogo?.let { logo ->
                    // Logo height + divider space
                    headerDividerTopPadding.toInt() + logo.height + logoDividerOffset.toInt() + headerDividerHeight.toInt()
                } ?: 0

            // Footer space is reserved only when a social logo is both loaded and requested, which
            // is the same condition drawSocialLogo checks.
            val footerHeight =
                if (socialLogoBitmap != null && showSocialLogo) {
                    // Social logo height + bottom padding only
                    socialLogoBitmap.height + padding.toInt()
                } else {
                    0
                }

            // Each spacing term is truncated to whole pixels. For example, with density 2, a 24 px
            // logo, 30 px of text, an 800 px image and no footer: headerHeight 20 + 24 + 40 + 2 =
            // 86, and the total is 86 + 20 + 20 + 30 + 40 + 800 = 996.
            val totalHeight = headerHeight +
                            headerDividerTopPadding.toInt() +
                            padding.toInt() +
                            dateHeaderLayout.height +
                            logoDividerOffset.toInt() +
                            articleImage.height +
                            footerHeight

            // Create bitmap
            val bitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // Filled white before anything else is drawn, so every later layer lands on an opaque
            // background.
            drawBackground(canvas)

            // Draw sections
            drawPublicationLogoWithDivider(
                canvas, totalWidth, publicationLogo, padding, availableWidth,
                maxLogoWidth, logoDividerOffset, headerDividerHeight, headerDividerPaint
            )

            // Date header sits below the logo divider, or at the top padding when there is no logo
            val dateHeaderPadding =
                publicationLogo?.let { logo -> logo.height + logoDividerOffset + padding } ?: padding

            // In the example the text starts at 24 + 40 + 20 = 84 and is 30 px tall, so the
            // divider's top is one padding lower, at 134.
            drawHeaderTextWithDivider(
                canvas, totalWidth, dateHeaderLayout, dateHeaderPadding,
                headerDividerHeight, headerDividerPaint,
                dateHeaderLayout.height + dateHeaderPadding + padding,
                density
            )

            // The image starts one padding below the divider's bottom: 134 + 2 + 20 = 156 in the
            // example, ending at 956.
            val articleImagePadding =
                dateHeaderLayout.height + dateHeaderPadding + padding + headerDividerHeight + padding

            drawArticleImage(canvas, articleImage, padding, articleImagePadding)

            // The image's bottom edge is the anchor for the social logo's top.
            val articleImageBottomPadding = articleImagePadding + articleImage.height

            drawSocialLogo(
                canvas, socialLogoBitmap, showSocialLogo,
                articleImageBottomPadding, padding, availableWidth, maxLogoWidth
            )

            // Save to file
            return@withContext saveBitmapToFile(context, bitmap)
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the calling coroutine is not swallowed as a failed export.
        throw e
    } catch (e: Exception) {
        Timber.e(e, "Error exporting image with header and footer: ${e.message}")
        null
    }
}

/**
 * Renders a drawable resource into a new ARGB bitmap, or returns null when the resource cannot be
 * loaded.
 */
fun vectorDrawableToBitmap(
    context: Context,
    @DrawableRes resId: Int,
    targetHeightDp: Float? = 12f
): Bitmap? {
    val drawable = AppCompatResources.getDrawable(context, resId)
    return if (drawable != null) {
        val density = context.resources.displayMetrics.density
        // With a target height, the height is fixed in pixels and the width follows the intrinsic
        // aspect ratio: 12 dp at density 3 is 36 px, and a 96 by 24 drawable gives ratio 4 and a
        // width of 144.
        val scaledHeight = targetHeightDp?.times(density)?.toInt()

        val width: Int
        val height: Int

        if (scaledHeight != null) {
            val aspectRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
            // Both sizes are raised to at least 1 because createBitmap rejects zero or negative
            // dimensions.
            height = scaledHeight.coerceAtLeast(1)
            width = (height * aspectRatio).toInt().coerceAtLeast(1)
        } else {
            // Intrinsic sizes are -1 for drawables without a natural size, which the floor of 1
            // also covers.
            width = drawable.intrinsicWidth.coerceAtLeast(1)
            height = drawable.intrinsicHeight.coerceAtLeast(1)
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Bounds cover the whole bitmap, so the drawable is stretched to the computed size when
        // drawn.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        bitmap
    } else null
}
