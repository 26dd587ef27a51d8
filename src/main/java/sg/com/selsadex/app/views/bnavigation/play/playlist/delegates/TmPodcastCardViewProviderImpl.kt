/*
 * Keeps the common card renderers but overrides every styling value. It sets three title lines, a
 * cropped image at aspect ratio 1.4 (wider than tall, e.g. 140 by 100), play-next at bottom start,
 * and rounded shapes of 8, 12 and 16 dp.
 */
package sg.com.selsadex.app.views.bnavigation.play.playlist.delegates

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

class TmPodcastCardViewProviderImpl : CommonPodcastCardViewProviderImpl() {
    override val titleMaxLines: Int get() = 3

    override val imageContentScale: ContentScale get() = ContentScale.Crop

    override val imageAspectRatio: Float get() = 1.4f

    override val playNextAlignment: Alignment get() = Alignment.BottomStart
    /**
     * Because this is a getter, a new Shapes instance is built on every read rather than stored
     * once.
     */
    override val playNextCornerShape: Shapes get() = Shapes(
        small = RoundedCornerShape(8.dp),
        medium = RoundedCornerShape(12.dp),
        large = RoundedCornerShape(16.dp)
    )
}
