/*
 * Decodes the page image from the file URI in the intent and shows it stretched over the screen. A
 * draggable selection overlay sits on top and a share button below. On share, the selection is
 * mapped from view pixels to image pixels, and the cut-out is written to the cache. It is then
 * sent through the chooser with a FileProvider URI. The selection resets to the central 80% of the
 * overlay whenever the overlay's size changes.
 */
package com.valtalia.enews.cropper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.valtalia.enews.ncropper.OverlayDragRectView
import com.valtalia.lib.enews.R
import java.io.File
import java.io.FileOutputStream

/**
 * Crops the page image the page view hands over ([CROPPED_IMAGE_URI_KEY], a file URI) to a
 * rectangle the reader drags over it, and shares the cut-out as a PNG.
 */
open class CropActivity : AppCompatActivity() {

    private var pageImage: Bitmap? = null
    private lateinit var imageView: ImageView
    private lateinit var selectionView: OverlayDragRectView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or an unreadable file leaves pageImage null; the screen still builds,
        // shows a toast, and sharing then does nothing.
        pageImage = intent.getStringExtra(CROPPED_IMAGE_URI_KEY)?.let { Uri.parse(it).path }
            ?.let { BitmapFactory.decodeFile(it) }
        imageView = ImageView(this).apply {
            // FIT_XY stretches the image to the view on both axes, which is why separate x and y
            // scales can map the selection back to image pixels.
            scaleType = ImageView.ScaleType.FIT_XY
            setImageBitmap(pageImage)
        }
        selectionView = object : OverlayDragRectView(this) {
            override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
                super.onSizeChanged(w, h, oldw, oldh)
                // The overlay's bounds and starting selection follow its own size; e.g. a 1000 by
                // 1500 view starts with the rectangle from 100,150 to 900,1350.
                parentViewRect.set(0, 0, w, h)
                drawScaledRect(android.graphics.RectF(w * 0.1f, h * 0.1f, w * 0.9f, h * 0.9f))
                setupRectsToDraw()
            }
        }
        val shareButton = Button(this).apply {
            setText(R.string.share)
            setOnClickListener { shareCroppedImage() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(FrameLayout(this@CropActivity).apply {
                addView(imageView)
                addView(selectionView)
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(shareButton)
        })
        if (pageImage == null) showErrorMessage(getString(R.string.download_failed_title))
    }

    fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /** Cuts the selection (in view pixels) out of the page image and shares it. */
    private fun shareCroppedImage() {
        val image = pageImage ?: return
        val selection = selectionView.currentSelectionRect ?: return
        // Example: a 2000 by 3000 image in a 1000 by 1500 view gives scales of 2, so a selection
        // at 100,150 sized 800 by 1200 becomes left 200, top 300, width 1600, height 2400.
        val scaleX = image.width.toFloat() / imageView.width
        val scaleY = image.height.toFloat() / imageView.height
        // The clamps keep the cut inside the image, at least one pixel each way, so createBitmap
        // gets valid bounds even when the selection reaches past the edge.
        val left = (selection.left * scaleX).toInt().coerceIn(0, image.width - 1)
        val top = (selection.top * scaleY).toInt().coerceIn(0, image.height - 1)
        val width = (selection.width() * scaleX).toInt().coerceIn(1, image.width - left)
        val height = (selection.height() * scaleY).toInt().coerceIn(1, image.height - top)
        // Each share overwrites the same cache file, and the authority given to FileProvider must
        // match a provider declared as the package name plus ".provider".
        val file = File(cacheDir, "cropped_page.png")
        FileOutputStream(file).use { Bitmap.createBitmap(image, left, top, width, height).compress(Bitmap.CompressFormat.PNG, 100, it) }
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this@CropActivity, "$packageName.provider", file))
            // The read grant lets the receiving app open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }, null))
    }

    companion object {
        const val CROPPED_IMAGE_URI_KEY = "croppedImageUri"
        const val ISSUE_ID_KEY = "issueId"
        const val PARENT_CONTENT_ID_KEY = "parentContentId"
    }
}
