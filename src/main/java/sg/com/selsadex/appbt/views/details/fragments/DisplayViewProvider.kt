/*
 * Finds the article detail screen's views by id under one root view. Each property calls
 * findViewById on every access, so no reference is cached and each lookup reflects the current
 * layout. Only storyThreadLayout is nullable, so callers must handle it being absent.
 */
package sg.com.selsadex.appbt.views.details.fragments

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.zb.sph.zaobaosingapore.R
import sg.com.selsadex.android.card.views.VideoCardView
import sg.com.selsadex.android.card.views.components.GambitImageView

class DisplayViewProvider(val rootView: View) {

    val storyThreadLayout: FlexboxLayout?
        get() = rootView.findViewById(sg.com.selsadex.appbt.R.id.storyThreadLayout)

    val keywordsLayout: FlexboxLayout
        get() = rootView.findViewById(sg.com.selsadex.appbt.R.id.keywordsLayout)

    val galleryContainer: ConstraintLayout
        get() = rootView.findViewById(sg.com.selsadex.appbt.R.id.layoutArticleGallery)

    val galleryView: GambitImageView
        get() = rootView.findViewById(sg.com.selsadex.appbt.R.id.articleGallery)

    val videoView: VideoCardView
        get() = rootView.findViewById(sg.com.selsadex.appbt.R.id.articleGalleryVideo)

    /** The mark on the header image of an article with more than one picture. */
    val imageDecoration: View
        get() = rootView.findViewById(sg.com.selsadex.appbt.R.id.articleImageDecoration)

    /**
     * This id comes from the zaobaosingapore R class, while all the other ids use the appbt R
     * class.
     */
    val caption: AppCompatTextView
        get() = rootView.findViewById(R.id.caption)
}
