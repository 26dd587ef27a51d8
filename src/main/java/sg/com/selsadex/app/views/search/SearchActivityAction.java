/*
 * Bundles three actions of a SearchActivity2 into one Function0, selected by the dispatcher code:
 * building Koin parameters from the launching Intent, finishing the activity, or launching the
 * feedback email.
 */
package sg.com.selsadex.app.views.search;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

import sg.com.selsadex.app.model.SearchKeyword;

public final class SearchActivityAction implements Function0 {
    public final int dispatcher;
    public final SearchActivity2 activity;

    public SearchActivityAction(SearchActivity2 activity, int dispatcher) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SearchActivity2 activity = this.activity;
        switch (dispatcher) {
            case 0 -> {
                Intent intent = activity.getIntent();
                // With no Intent or no such extra, the holder still carries a single value, null.
                return ParametersHolderKt.parametersOf(intent != null
                        ? (SearchKeyword) intent.getParcelableExtra("KEY_SEARCH_KEYWORD") : null);
            }
            case 1 -> {
                activity.finish();
                return Unit.INSTANCE;
            }
            // Any code other than 0 and 1, negatives included, lands here.
            default -> {
                SearchActivity2._access$launchFeedbackEmail(activity);
                return Unit.INSTANCE;
            }
        }
    }
}
