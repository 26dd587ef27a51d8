/*
 * Captures the arguments of a SearchContentKt.SearchResultsList call so it can be run again later
 * given only a Composer. invoke forwards the captured query, response, three booleans, filter, two
 * one-argument callbacks, two no-argument callbacks and the content block in constructor order,
 * and ignores the int it receives as second argument.
 */
package sg.com.selsadex.app.views.search.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import sg.com.selsadex.app.data.source.remote.ArticleListingResponse;
import sg.com.selsadex.app.views.search.compose.SearchFilter;

public final class SearchContentPartialUpdater implements Function2 {
    public final String searchQuery;
    public final ArticleListingResponse response;
    /**
     * Unlike SearchContentFullUpdater, no hot-keywords flag, modifier, error, clear or retry
     * callback is captured here.
     */
    public final boolean isLoading, showHistory, showResults;
    public final SearchFilter filter;
    /**
     * Both are Function1, so swapping onFilterSelected and onArticleSelected would compile but
     * send each call to the other handler.
     */
    public final Function1 onFilterSelected, onArticleSelected;
    public final Function0 onSearchPressed, onCancel;
    public final Function3 content;
    /**
     * $changed is passed with bit 0 set, $changed1 through updateChangedFlags as stored.
     */
    public final int $changed, $changed1;

    public SearchContentPartialUpdater(String searchQuery, ArticleListingResponse response, boolean isLoading, boolean showHistory, boolean showResults, SearchFilter filter, Function1 onFilterSelected, Function1 onArticleSelected, Function0 onSearchPressed, Function0 onCancel, Function3 content, int $changed, int $changed1) {
        this.searchQuery = searchQuery;
        this.response = response;
        this.isLoading = isLoading;
        this.showHistory = showHistory;
        this.showResults = showResults;
        this.filter = filter;
        this.onFilterSelected = onFilterSelected;
        this.onArticleSelected = onArticleSelected;
        this.onSearchPressed = onSearchPressed;
        this.onCancel = onCancel;
        this.content = content;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags($changed1);
        SearchContentKt.SearchResultsList(searchQuery, response, isLoading, showHistory, showResults, filter, onFilterSelected, onArticleSelected, onSearchPressed, onCancel, content, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
