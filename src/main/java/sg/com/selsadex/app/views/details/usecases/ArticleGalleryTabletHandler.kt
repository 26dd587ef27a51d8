/*
 * Tablet variant that adds nothing, so it behaves exactly like ArticleGalleryHandler.
 */
package sg.com.selsadex.app.views.details.usecases

import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider

class ArticleGalleryTabletHandler(
    viewProvider: DisplayViewProvider
) : ArticleGalleryHandler(viewProvider)
