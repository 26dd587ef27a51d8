/*
 * Events the detail screen reacts to; only LoadedThumbnail and Zoomed carry data, a page and a
 * zoom flag.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail

import sg.com.selsadex.dalvovik.models.PageData

sealed class DetailAction {
    class SinglePressed : DetailAction()
    class ClosedShare : DetailAction()
    class LoadedThumbnail(val pageData: PageData) : DetailAction()
    class Zoomed(val isZoomed: Boolean) : DetailAction()
}
