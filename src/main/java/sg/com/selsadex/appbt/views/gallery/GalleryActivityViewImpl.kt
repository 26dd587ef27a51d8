/*
 * Concrete gallery view that takes all of its behaviour, unchanged, from
 * BaseGalleryActivityViewImpl.
 */
package sg.com.selsadex.appbt.views.gallery

class GalleryActivityViewImpl : BaseGalleryActivityViewImpl()
