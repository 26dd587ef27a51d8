package com.google.android.material.snackbar

import android.view.View
import sg.com.selsadex.appbt.model.ArticleVideo
import sg.com.selsadex.appbt.views.details.listeners.GalleryClickListener

/**
 * A click on an article's lead media; [kind] selects it: 3 opens the article's one video.
 */
class SingleVideoClickListener(private val kind: Int, private val listener: Any?, private val media: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (listener as GalleryClickListener?)?.onVideoClicked(media as ArticleVideo)
        }
    }
}
