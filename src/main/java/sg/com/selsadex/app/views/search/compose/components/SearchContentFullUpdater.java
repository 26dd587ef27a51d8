/*
 * Holds the full argument list of a SearchContentKt.SearchResultsScreen call so the screen can be
 * composed again later given only a Composer. invoke re-issues the call with the captured query,
 * response, flags, filter, modifier, error and callbacks, plus two change masks derived from the
 * stored ones; the int passed as invoke's second argument is read and discarded.
 */
package sg.com.selsadex.app.views.search.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import sg.com.selsadex.app.data.source.remote.ArticleListingResponse;
import sg.com.selsadex.app.views.search.compose.SearchFilter;

public final class SearchContentFullUpdater implements Function2 {
    public final String searchQuery;
    public final ArticleListingResponse response;
    public final boolean isLoading, showHistory, showHotKeywords, showResults;
    public final SearchFilter filter;
    public final Function1 onFilterSelected;
    /**
     * Typed as Modifier.Companion, so only the bare Modifier object can be captured, not a chained
     * modifier.
     */
    public final Modifier.Companion modifier;
    public final Throwable error;
    public final Function1 onArticleClick;
    public final Function0 onSearchPressed, onRetry, onCancel, onClear;
    public final Function3 content;
    /**
     * On each call $changed gets bit 0 set before updateChangedFlags, while $changed1 goes through
     * updateChangedFlags as stored; neither field is ever altered.
     */
    public final int $changed, $changed1;

    /**
     * Parameter order matches the SearchResultsScreen call in invoke rather than the field
     * declarations: onRetry comes after onCancel and onClear here, and since all three are
     * Function0 a swap would still compile yet wire the wrong callback.
     */
    public SearchContentFullUpdater(String searchQuery, ArticleListingResponse response, boolean isLoading, boolean showHistory, boolean showHotKeywords, boolean showResults, SearchFilter filter, Function1 onFilterSelected, Modifier.Companion modifier, Throwable error, Function1 onArticleClick, Function0 onSearchPressed, Function0 onCancel, Function0 onClear, Function0 onRetry, Function3 content, int $changed, int $changed1) {
        this.searchQuery = searchQuery;
        this.response = response;
        this.isLoading = isLoading;
        this.showHistory = showHistory;
        this.showHotKeywords = showHotKeywords;
        this.showResults = showResults;
        this.filter = filter;
        this.onFilterSelected = onFilterSelected;
        this.modifier = modifier;
        this.error = error;
        this.onArticleClick = onArticleClick;
        this.onSearchPressed = onSearchPressed;
        this.onCancel = onCancel;
        this.onClear = onClear;
        this.onRetry = onRetry;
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
        SearchContentKt.SearchResultsScreen(searchQuery, response, isLoading, showHistory, showHotKeywords, showResults, filter, onFilterSelected, modifier, error, onArticleClick, onSearchPressed, onCancel, onClear, onRetry, content, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
