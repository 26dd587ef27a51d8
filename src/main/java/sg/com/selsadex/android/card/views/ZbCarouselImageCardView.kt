/*
 * Carousel variant of the image card that uses each image's rotator URL and its own layout,
 * disables autoplay video, and fills the description when the layout contains a description view.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.platformdata.models.cards.ImageData

class ZbCarouselImageCardView(context: Context) : ZbImageCardView(context) {

    override fun getImageUrl(imageData: ImageData): String {
        return imageData.rotator
    }

    override fun getLayoutId(): Int {
        return R.layout.gambit_card_carousel_image_zb
    }

    override fun render(data: CardData) {
        // Set before super.render so the base rendering already sees autoplay turned off.
        enableAutoplayVideo = false

        super.render(data)
        findViewById<GambitTextView?>(R.id.txtDescription)?.apply {
            text = data.description
        }
    }
}
