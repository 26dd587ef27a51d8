/*
 * Gallery handler variant that adds nothing to ArticleGalleryHandler's behaviour.
 */
package sg.com.selsadex.appbt.views.details.usecases

import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider

class ArticleGalleryTabletHandler(viewProvider: DisplayViewProvider) : ArticleGalleryHandler(viewProvider)
