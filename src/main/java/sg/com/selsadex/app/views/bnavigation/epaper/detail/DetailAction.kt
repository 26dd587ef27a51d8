/*
 * Closed set of detail-screen events; only the thumbnail and zoom events carry data, the rest
 * signal by type alone.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail

import sg.com.selsadex.dalvovik.models.PageData

sealed class DetailAction {

    class LoadedThumbnail(val pageData: PageData) : DetailAction()
    class Zoomed(val isZoomed: Boolean) : DetailAction()
    class SinglePressed : DetailAction()
    class ClosedShare : DetailAction()

}
