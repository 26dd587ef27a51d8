/*
 * Wraps two visibility notifications to SearchViewModel2 as one Function0: code 0 reports that
 * search history became visible, and any other code reports that hot keywords became visible. Each
 * invoke sends exactly one event and returns Unit.
 */
package sg.com.selsadex.app.views.search.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sg.com.selsadex.app.views.search.SearchViewModel2;

public final class SearchVisibilityEvent implements Function0 {
    public final int dispatcher;
    public final SearchViewModel2 viewModel;

    public SearchVisibilityEvent(SearchViewModel2 viewModel, int dispatcher) {
        this.dispatcher = dispatcher;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (dispatcher) {
            case 0 -> {
                viewModel.sendSearchHistoryVisibleEvent();
                return Unit.INSTANCE;
            }

            default -> {
                viewModel.sendHotKeywordsVisibleEvent();
                return Unit.INSTANCE;
            }
        }
    }
}
