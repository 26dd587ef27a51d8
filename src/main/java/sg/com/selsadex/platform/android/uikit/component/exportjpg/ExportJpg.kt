/*
 * Wraps content in a top-start Box and, when a JpegExporter is given, records each draw pass of
 * the content into the exporter's Picture before drawing that picture to the screen, so the
 * picture holds the latest frame for export.
 */
package sg.com.selsadex.platform.android.uikit.component.exportjpg

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

/**
 * Container composable which can export itself to jpeg file.
 *
 * When exporter is null, content will be wrapped in standard compose Box.
 */
@Composable
fun ExportJpg(
    modifier: Modifier = Modifier,
    exporter: JpegExporter? = null,
    content: @Composable () -> Unit = {},
) {
    Box(
        modifier = exporter?.let {
            modifier.drawWithCache {
                // Float size is truncated to whole pixels, so a 100.7px width records a 100px
                // picture; these values are recomputed only when the size changes.
                val width = this.size.width.toInt()
                val height = this.size.height.toInt()
                onDrawWithContent {
                    // Each draw pass restarts the recording, so the previous frame is discarded.
                    val pictureCanvas = exporter
                        .picture
                        .beginRecording(width, height)
                    // Record the content into the exporter's picture, then draw that picture on screen
                    this.draw(
                        density = this,
                        layoutDirection = this.layoutDirection,
                        canvas = Canvas(pictureCanvas),
                        size = this.size,
                        graphicsLayer = null,
                        block = {
                            this@onDrawWithContent.drawContent()
                        },
                    )
                    // Recording must end before the picture is drawn here or copied by export.
                    exporter.picture.endRecording()
                    drawIntoCanvas {
                        // The content reaches the screen only through this picture; without this
                        // call nothing would be visible.
                        it.nativeCanvas.drawPicture(exporter.picture)
                    }
                }
            }
        } ?: modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
