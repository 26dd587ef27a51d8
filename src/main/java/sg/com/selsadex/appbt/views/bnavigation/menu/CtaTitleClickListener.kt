package sg.com.selsadex.appbt.views.bnavigation.menu

import android.view.View
import sg.com.selsadex.appbt.model.GalleryMedia
import sg.com.selsadex.appbt.views.details.listeners.GalleryClickListener

/**
 * A click on an article's lead video among more media; [kind] selects it: 1 opens the gallery of
 * all the article's media from the first.
 */
class CtaTitleClickListener(private val kind: Int, private val listener: Any?, private val media: Any?) :
    View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (listener as GalleryClickListener?)?.onImagesClick(media as List<GalleryMedia>)
        }
    }
}
