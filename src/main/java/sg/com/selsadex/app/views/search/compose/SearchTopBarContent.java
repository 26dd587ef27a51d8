/*
 * Renders the search screen's top bar as a Compose content block. It reads the current query from
 * queryState and the hint from the optional keyword, and remembers three callables bound to the
 * view model's onSearchQueryChanged, onSearchPressed and onCancelPressed, plus one action over
 * activeState. All of these, together with onBackClick and the active flag read from activeState,
 * go to SearchTopBarKt.SearchTopBar. Each remembered value sits in its own replace group, so every
 * start and end call must stay paired and in this order for the stored slots to line up across
 * recompositions.
 */
package sg.com.selsadex.app.views.search.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sg.com.selsadex.app.model.SearchKeyword;
import sg.com.selsadex.app.views.bnavigation.regionselection.RegionSelectionStateAction;
import sg.com.selsadex.app.views.search.SearchViewModel2;
import sg.com.selsadex.app.views.search.compose.components.SearchTopBarKt;

public final class SearchTopBarContent implements Function2 {
    public final SearchViewModel2 viewModel;
    public final MutableState activeState;
    public final State queryState;
    public final Function0 onBackClick;
    public final SearchKeyword keyword;

    public SearchTopBarContent(SearchKeyword keyword, SearchViewModel2 viewModel, Function0 onBackClick, State queryState, MutableState activeState) {
        this.keyword = keyword;
        this.viewModel = viewModel;
        this.onBackClick = onBackClick;
        this.queryState = queryState;
        this.activeState = activeState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // When the low two bits of the changed mask equal 2 and the composer reports skipping,
        // nothing is emitted again and the earlier output is kept; otherwise the whole bar is
        // rebuilt.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-505448224, intValue, -1, "sg.com.selsadex.app.views.search.compose.SearchScreen.<anonymous>.<anonymous> (SearchScreen.kt:66)");
            }
            // queryState is read through the SearchScreenKt accessor to get the SearchUiState
            // whose query is shown in the bar.
            SearchUiState currentUiState = SearchScreenKt._access$SearchScreen$lambda$0(this.queryState);
            String searchQuery = currentUiState.getSearchQuery();
            SearchKeyword searchKeyword = this.keyword;
            String string;
            // A null keyword and a keyword with a null hint both give an empty hint, so
            // SearchTopBar never receives null here.
            if (searchKeyword == null || (string = searchKeyword.getHint()) == null) {
                string = "";
            }
            composer.startReplaceGroup(-1311864996);
            boolean changedInstance = composer.changedInstance(this.viewModel);
            Object onClickAction = composer.rememberedValue();
            // The callable is rebuilt only when a different view model instance arrives or nothing
            // has been stored yet; otherwise the one from the previous composition is reused,
            // keeping the reference SearchTopBar sees stable.
            if (changedInstance || onClickAction == Composer.Companion.getEmpty()) {
                SearchViewModel2 viewModel = this.viewModel;
                int cone = 1;
                onClickAction = new SearchScreenKt$SearchScreen$2$3$1$1(cone, viewModel, SearchViewModel2.class, "onSearchQueryChanged", "onSearchQueryChanged(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(onClickAction);
            }
            KFunction kFunction = (KFunction) onClickAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1311862793);

            boolean changedInstance2 = composer.changedInstance(this.viewModel);
            Object onClickAction2 = composer.rememberedValue();
            if (changedInstance2 || onClickAction2 == Composer.Companion.getEmpty()) {
                SearchViewModel2 viewModel = this.viewModel;
                int cone = 2;
                onClickAction2 = new SearchScreenKt$SearchScreen$2$3$2$1(cone, viewModel, SearchViewModel2.class, "onSearchPressed", "onSearchPressed(Ljava/lang/String;Z)V", 0);
                composer.updateRememberedValue(onClickAction2);
            }
            KFunction kFunction2 = (KFunction) onClickAction2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1311860745);

            boolean changedInstance3 = composer.changedInstance(this.viewModel);
            Object onCancelAction = composer.rememberedValue();
            if (changedInstance3 || onCancelAction == Composer.Companion.getEmpty()) {
                SearchViewModel2 viewModel = this.viewModel;

                onCancelAction = new SearchScreenKt$SearchScreen$2$3$3$1(0, viewModel, SearchViewModel2.class, "onCancelPressed", "onCancelPressed()V", 0);
                composer.updateRememberedValue(onCancelAction);
            }
            KFunction kFunction3 = (KFunction) onCancelAction;
            composer.endReplaceGroup();
            boolean isSearchActive = SearchScreenKt._access$SearchScreen$lambda$2(this.activeState);
            final MutableState activeState = this.activeState;

            // This remembered action has no key check: it is created once for its slot and kept
            // afterwards, even if a different activeState object were captured later.
            composer.startReplaceGroup(-1311855176);
            Object o3 = composer.rememberedValue();
            if (o3 == Composer.Companion.getEmpty()) {
                o3 = new RegionSelectionStateAction(10, activeState);
                composer.updateRememberedValue(o3);
            }
            Function0 function0 = (Function0) o3;

            composer.endReplaceGroup();
            // The three bound view-model callables are passed as Function1, Function2 and
            // Function0, and the modifier slot is left null.
            SearchTopBarKt.SearchTopBar((Function1) kFunction, (Function2) kFunction2, (Function0) kFunction3, onBackClick, null, searchQuery, string, isSearchActive, function0, composer, 100663296, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
