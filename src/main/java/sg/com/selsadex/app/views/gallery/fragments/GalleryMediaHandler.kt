/*
 * Adapts one untyped callback into either of two gallery actions fixed at construction by kind, so
 * a single class serves as a media-selected or image-only-switch listener. Both paths end in a
 * call on the fragment's rootView; for media, the subtype picks the loadImage fields and the
 * MediaType.
 */
package sg.com.selsadex.app.views.gallery.fragments

import sg.com.selsadex.platformdata.models.articles.GalleryMedia
import sg.com.selsadex.platformdata.models.network.ArticleImage
import sg.com.selsadex.platformdata.models.network.ArticleVideo
import sg.com.selsadex.appbt.views.gallery.fragments.GalleryFragmentView

/**
 * Gallery callback: [kind] 0 loads the given [GalleryMedia] into the root view,
 * any other value toggles image-only mode with the given flag.
 */
class GalleryMediaHandler(private val fragment: GalleryFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null p1 matches no branch, so nothing loads; other GalleryMedia subtypes are
                // ignored too.
                val media = p1 as GalleryMedia?
                when (media) {
                    is ArticleImage -> {
                        fragment.rootView.loadImage(
                            media.name,
                            media.url,
                            media.caption,
                            media.copyright,
                            media.credit,
                            media.source,
                            GalleryFragmentView.MediaType.IMAGE,
                        )
                    }
                    is ArticleVideo -> {
                        // Videos reuse loadImage: id fills the name slot, poster is shown as the
                        // image, and url is passed last.
                        fragment.rootView.loadImage(
                            media.id,
                            media.poster,
                            media.caption,
                            media.copyright,
                            media.credit,
                            media.provider,
                            GalleryFragmentView.MediaType.VIDEO,
                            media.url
                        )
                    }
                }
            }
            else -> {
                // A null value passes the cast but fails at !!.
                val isChecked = p1 as Boolean?
                fragment.rootView.toggleImageOnlyMode(isChecked!!)
            }
        }
    }
}
