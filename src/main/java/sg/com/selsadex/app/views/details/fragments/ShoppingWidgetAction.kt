package sg.com.selsadex.app.views.details.fragments

import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.model.ProductUiModel

/** The article page's part of a tap on a recommended product: it reports the article's shopping-link click. */
fun shoppingWidgetAction(viewModel: ArticleDetailsFragmentViewModel): (ProductUiModel) -> Unit = {
    viewModel.sendArticleDetailAnalytic(ClickCategory.SHOPPING_LINK, ClickAction.CLICK)
}
