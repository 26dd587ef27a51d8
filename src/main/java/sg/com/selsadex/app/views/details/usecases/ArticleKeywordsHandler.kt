/*
 * Keywords handler for articles that takes all its behaviour unchanged from BaseKeywordsHandler.
 */
package sg.com.selsadex.app.views.details.usecases

import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider

class ArticleKeywordsHandler(viewProvider: DisplayViewProvider) :
    BaseKeywordsHandler(viewProvider)
