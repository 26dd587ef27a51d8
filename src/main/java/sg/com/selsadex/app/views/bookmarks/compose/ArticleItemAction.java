/*
 * Adapts a two-argument click callback into a one-argument function. The constructor binds a list
 * position and an article item, so each call forwards that fixed pair to onClick and returns Unit.
 */
package sg.com.selsadex.app.views.bookmarks.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.compose.data.ArticleListItem;

public final class ArticleItemAction implements Function1 {

    public final Function2 onClick;
    public final int index;
    public final ArticleListItem item;

    public ArticleItemAction(Function2 onClick, int index, ArticleListItem item) {
        this.onClick = onClick;
        this.index = index;
        this.item = item;
    }

    // invoke: (Int) -> Unit
    @Override
    public final Object invoke(Object obj) {

        // the passed value is ignored; the captured index is reported instead
        ((Number) obj).intValue();
        // The arguments go in the order onClick expects: index first, then item.
        onClick.invoke(index, item);
        return Unit.INSTANCE;
    }

}
