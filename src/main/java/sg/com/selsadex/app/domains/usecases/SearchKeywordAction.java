/*
 * Side-effect hooks for a search made through GetSearchResultsUseCase, chosen by mode. Mode 0 runs
 * when the search is subscribed to and saves the query to search history unless the keyword is a
 * category keyword. Any other mode runs with the result and, for manual searches only, sends an
 * analytics event with the query and the number of feed items.
 */
package sg.com.selsadex.app.domains.usecases;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sg.com.selsadex.app.model.SearchKeyword;
import sg.com.selsadex.platformdata.models.feed.FeedComponentData;

public final class SearchKeywordAction implements Function1 {
	public final int mode;
	public final SearchKeyword keyword;
	public final GetSearchResultsUseCase useCase;

	public SearchKeywordAction(SearchKeyword keyword, GetSearchResultsUseCase useCase, int mode) {
		this.mode = mode;
		this.keyword = keyword;
		this.useCase = useCase;
	}

	@Override
	public final Object invoke(Object data) {
		switch (mode) {
			case 0: {
				Disposable disposable = (Disposable) data;
				SearchKeyword keyword = this.keyword;
				if (!keyword.isCategoryKeyword()) {
					useCase.searchRepo.saveSearch(keyword.getQuery());
				}
				return Unit.INSTANCE;
			}
			default: {
				FeedComponentData result = (FeedComponentData) data;
				SearchKeyword keyword = this.keyword;
				if (keyword.isManualSearch()) {
					// The count is the size of the result's feed list, so a search returning 3
					// items sends 3.
					useCase.analyticManager.sendSearchEvent(keyword.getQuery(), result.getFeedList().size());
				}
				return Unit.INSTANCE;
			}
		}
	}
}
