/*
 * Keywords handler that inherits everything from BaseKeywordsHandler unchanged.
 */
package sg.com.selsadex.appbt.views.details.usecases

import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider

class ArticleKeywordsHandler(viewProvider: DisplayViewProvider) : BaseKeywordsHandler(viewProvider)
