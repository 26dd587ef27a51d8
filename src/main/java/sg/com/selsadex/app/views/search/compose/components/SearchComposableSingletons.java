/*
 * Renders hard-coded instances of four search-screen pieces: the hot-keywords section, the
 * search-history section, the landing content and the top bar. Sixteen shared, immutable instances
 * are held, each carrying an index that picks one body in invoke. Every body follows the same
 * order: an optional skip, an optional trace start, building fixed data, fetching or creating
 * cached callbacks inside a replace group, calling the composable, then ending the trace.
 * Callbacks are cached in the Composer's slot table, so repeated runs at the same composition
 * position reuse them instead of allocating new ones.
 */
package sg.com.selsadex.app.views.search.compose.components;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.bnavigation.play.playlist.components.ComponentLambda;
import sg.com.selsadex.app.views.compose.ComposeLambdaDispatcher;
import sg.com.selsadex.app.views.giftarticle.compose.PreviewCallback;
import sg.com.selsadex.app.views.search.compose.SearchUiState;

/**
 * Implements the raw two-argument function type, so an instance can be passed wherever a
 * (Composer, Int) body is expected. Both arguments arrive as Object and are cast inside invoke, so
 * a caller that passes anything other than a Composer first and a Number second fails with
 * ClassCastException.
 */
public final class SearchComposableSingletons implements kotlin.jvm.functions.Function2 {

    /**
     * The static instances are created when the class initializes and get consecutive indices 0
     * through 15. Their names restart a numbering for each screen piece rather than follow the
     * index, so read the constructor argument, not the name, to know which case runs. This first
     * group (indices 0 to 3) renders the hot-keywords section.
     */
    public static final SearchComposableSingletons lambda_1 = new SearchComposableSingletons(0);

    public static final SearchComposableSingletons lambda_2 = new SearchComposableSingletons(1);

    public static final SearchComposableSingletons lambda_3 = new SearchComposableSingletons(2);

    public static final SearchComposableSingletons lambda_4 = new SearchComposableSingletons(3);

    /**
     * Indices 4 to 7 render the search-history section. For example, lambda_1$1 carries index 4
     * even though its name starts with 1.
     */
    public static final SearchComposableSingletons lambda_1$1 = new SearchComposableSingletons(4);

    public static final SearchComposableSingletons lambda_2$1 = new SearchComposableSingletons(5);

    public static final SearchComposableSingletons lambda_3$1 = new SearchComposableSingletons(6);

    public static final SearchComposableSingletons lambda_4$1 = new SearchComposableSingletons(7);

    /**
     * Indices 8 to 13 render the landing content. The numbering of these names skips lambda_1$2
     * here, which appears further down with index 14.
     */
    public static final SearchComposableSingletons lambda_2$2 = new SearchComposableSingletons(8);

    public static final SearchComposableSingletons lambda_3$2 = new SearchComposableSingletons(9);

    public static final SearchComposableSingletons lambda_4$2 = new SearchComposableSingletons(10);

    public static final SearchComposableSingletons lambda_5 = new SearchComposableSingletons(11);

    public static final SearchComposableSingletons lambda_6 = new SearchComposableSingletons(12);

    public static final SearchComposableSingletons lambda_7 = new SearchComposableSingletons(13);

    /**
     * Index 14 renders the first top-bar variant. Index 15 in the next field has no case of its
     * own and reaches the second top-bar body only through the default branch.
     */
    public static final SearchComposableSingletons lambda_1$2 = new SearchComposableSingletons(14);

    public static final SearchComposableSingletons lambda_2$3 = new SearchComposableSingletons(15);

    // Selects which composable body invoke() runs.
    public final int lambdaIndex;

    /**
     * Accepts any int without a range check. Any index outside 0 to 14 falls into the default
     * branch and renders the second top-bar variant. A new body therefore needs its own case
     * placed before default, plus a field with the next free index.
     */
    public SearchComposableSingletons(int i) {
        this.lambdaIndex = i;
    }

    /**
     * Dispatches on lambdaIndex and always returns Unit. The second argument is a change mask read
     * as an int inside each case. With mask 2, 2 & 3 equals 2, so if the composer is skipping,
     * nothing is built. With mask 3 or 0, the low bits are not 2 and the body always runs.
     */
    @Override

    public final Object invoke(Object obj, Object obj2) {
        // These locals are shared across cases. list and function1 are assigned by most bodies,
        // while function0 and function02 are assigned only in the two top-bar cases.
        List list;
        Function1 function1;
        Function0 function0;
        Function0 function02;
        Composer composer;
        // The cast happens once, before the switch. A non-Composer first argument throws here
        // before any case runs.
        Composer composer2 = (Composer) obj;
        // Each case completes with break, so no body falls through into the next.
        switch (this.lambdaIndex) {
            case 0:
                composer = composer2;
                int intValue = ((Number) obj2).intValue();
                // When this body may be skipped, skipToGroupEnd leaves the content already emitted
                // for this group in place. No list, callback or composable call is made, and the
                // method still returns Unit.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                // The trace event is opened only while tracing is active. The numeric key and the
                // descriptive string only label the event and do not affect what is rendered.
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(1325486655, intValue, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$HotKeywordsSectionKt.lambda-1.<anonymous> (HotKeywordsSection.kt:83)");
                }

                // Eight fixed Chinese keyword strings are built as a fresh list on each run that
                // is not skipped. Case 1 builds the same eight entries.
                list = kotlin.collections.CollectionsKt__CollectionsKt.listOf(new String[]{"新加坡", "政治", "经济", "科技", "体育", "娱乐", "国际", "社会"});
                // The replace group, with a fixed key unique to this case, brackets the
                // cached-callback read. endReplaceGroup must come after the read and before the
                // section call.
                composer.startReplaceGroup(-1437902173);
                Object rememberedValue = composer.rememberedValue();
                // On first composition the slot holds the Empty sentinel, so a new dispatcher is
                // created and stored. Later recompositions get the stored instance back, so the
                // callback handed to the section keeps the same identity between runs.
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ComposeLambdaDispatcher(23);
                    composer.updateRememberedValue(rememberedValue);
                }
                function1 = (Function1) rememberedValue;
                composer.endReplaceGroup();
                // Passes the list, the cached callback, two nulls and the composer, followed by
                // two int masks. All four keyword cases pass these trailing values identically.
                HotKeywordsSectionKt.HotKeywordsSection(list, function1, null, null, composer, 54, 12);
                // Closes the trace event opened above under the same check. When tracing is off,
                // neither call happens.
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 1:

                composer = composer2;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(1207743209, intValue2, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$HotKeywordsSectionKt.lambda-2.<anonymous> (HotKeywordsSection.kt:103)");
                }

                // Repeats case 0 with the same eight keywords. Only the group key and the
                // dispatcher index (24 instead of 23) differ, so each body keeps its own cached
                // callback.
                list = kotlin.collections.CollectionsKt__CollectionsKt.listOf(new String[]{"新加坡", "政治", "经济", "科技", "体育", "娱乐", "国际", "社会"});
                composer.startReplaceGroup(69666660);
                Object rememberedValue2 = composer.rememberedValue();
                if (rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new ComposeLambdaDispatcher(24);
                    composer.updateRememberedValue(rememberedValue2);
                }
                function1 = (Function1) rememberedValue2;
                composer.endReplaceGroup();
                HotKeywordsSectionKt.HotKeywordsSection(list, function1, null, null, composer, 54, 12);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 2:
                composer = composer2;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-125790598, intValue3, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$HotKeywordsSectionKt.lambda-3.<anonymous> (HotKeywordsSection.kt:123)");
                }

                // Passes an empty list, so this body shows whatever the section renders for zero
                // keywords.
                list = kotlin.collections.CollectionsKt__CollectionsKt.emptyList();
                composer.startReplaceGroup(1577227813);
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new ComposeLambdaDispatcher(25);
                    composer.updateRememberedValue(rememberedValue3);
                }
                function1 = (Function1) rememberedValue3;
                composer.endReplaceGroup();
                HotKeywordsSectionKt.HotKeywordsSection(list, function1, null, null, composer, 54, 12);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 3:

                composer = composer2;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-612802140, intValue4, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$HotKeywordsSectionKt.lambda-4.<anonymous> (HotKeywordsSection.kt:134)");
                }

                // Repeats case 2 with an empty list. Only the group key and the dispatcher index
                // (26) change.
                list = kotlin.collections.CollectionsKt__CollectionsKt.emptyList();
                composer.startReplaceGroup(-1210176250);
                Object rememberedValue4 = composer.rememberedValue();
                if (rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new ComposeLambdaDispatcher(26);
                    composer.updateRememberedValue(rememberedValue4);
                }
                function1 = (Function1) rememberedValue4;
                composer.endReplaceGroup();
                HotKeywordsSectionKt.HotKeywordsSection(list, function1, null, null, composer, 54, 12);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 4:

                composer = composer2;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-713604375, intValue5, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$SearchHistorySectionKt.lambda-1.<anonymous> (SearchHistorySection.kt:100)");
                }

                // Five fixed history entries are passed. Cases 6 and 7 pass an empty list instead.
                list = kotlin.collections.CollectionsKt__CollectionsKt.listOf(new String[]{"新加坡新闻", "政治动态", "经济分析", "科技发展", "体育赛事"});
                composer.startReplaceGroup(585733368);
                Object rememberedValue5 = composer.rememberedValue();
                if (rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new ComposeLambdaDispatcher(27);
                    composer.updateRememberedValue(rememberedValue5);
                }
                Function1 function12 = (Function1) rememberedValue5;
                // The second callback is read from its own keyed slot and checked against Empty in
                // the same way, so the Function1 and the Function0 are each created once and then
                // reused.
                Object rememberedValue6 = kotlin.text.OutlinedHelpers.rememberedValueInNewGroup(composer, 585735672);
                if (rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new PreviewCallback(19);
                    composer.updateRememberedValue(rememberedValue6);
                }
                Function0 function03 = (Function0) rememberedValue6;
                composer.endReplaceGroup();
                // Calls the history section with the list, an item callback and a no-argument
                // callback, followed by two nulls and two int masks. The four history cases pass
                // these masks identically.
                SearchHistorySectionKt.SearchHistorySection(list, function12, function03, null, null, composer, 438, 24);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 5:

                composer = composer2;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-1307492717, intValue6, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$SearchHistorySectionKt.lambda-2.<anonymous> (SearchHistorySection.kt:118)");
                }

                // Repeats case 4 with the same five entries. It differs only in its group keys,
                // its dispatcher index (28) and its PreviewCallback index (20).
                list = kotlin.collections.CollectionsKt__CollectionsKt.listOf(new String[]{"新加坡新闻", "政治动态", "经济分析", "科技发展", "体育赛事"});
                composer.startReplaceGroup(2093303129);
                Object rememberedValue7 = composer.rememberedValue();
                if (rememberedValue7 == Composer.Companion.getEmpty()) {
                    rememberedValue7 = new ComposeLambdaDispatcher(28);
                    composer.updateRememberedValue(rememberedValue7);
                }
                Function1 function13 = (Function1) rememberedValue7;
                Object rememberedValue8 = kotlin.text.OutlinedHelpers.rememberedValueInNewGroup(composer, 2093305433);
                if (rememberedValue8 == Composer.Companion.getEmpty()) {
                    rememberedValue8 = new PreviewCallback(20);
                    composer.updateRememberedValue(rememberedValue8);
                }
                Function0 function04 = (Function0) rememberedValue8;
                composer.endReplaceGroup();
                SearchHistorySectionKt.SearchHistorySection(list, function13, function04, null, null, composer, 438, 24);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 6:
                composer = composer2;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(1943847450, intValue7, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$SearchHistorySectionKt.lambda-3.<anonymous> (SearchHistorySection.kt:136)");
                }


                // Passes an empty history list, so this body shows the section's zero-entry
                // behaviour.
                list = kotlin.collections.CollectionsKt__CollectionsKt.emptyList();
                composer.startReplaceGroup(-694100326);
                Object rememberedValue9 = composer.rememberedValue();
                if (rememberedValue9 == Composer.Companion.getEmpty()) {
                    rememberedValue9 = new ComposeLambdaDispatcher(29);
                    composer.updateRememberedValue(rememberedValue9);
                }
                Function1 function14 = (Function1) rememberedValue9;
                Object rememberedValue10 = kotlin.text.OutlinedHelpers.rememberedValueInNewGroup(composer, -694098022);
                if (rememberedValue10 == Composer.Companion.getEmpty()) {
                    rememberedValue10 = new PreviewCallback(21);
                    composer.updateRememberedValue(rememberedValue10);
                }
                Function0 function05 = (Function0) rememberedValue10;
                composer.endReplaceGroup();
                SearchHistorySectionKt.SearchHistorySection(list, function14, function05, null, null, composer, 438, 24);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 7:

                composer = composer2;
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-1773028028, intValue8, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$SearchHistorySectionKt.lambda-4.<anonymous> (SearchHistorySection.kt:148)");
                }

                list = kotlin.collections.CollectionsKt__CollectionsKt.emptyList();
                composer.startReplaceGroup(813465595);
                Object rememberedValue11 = composer.rememberedValue();
                if (rememberedValue11 == Composer.Companion.getEmpty()) {
                    // This case caches a SearchComponentLambdas instance instead of a
                    // ComposeLambdaDispatcher. The cast below requires that instance to be usable
                    // as a one-argument function.
                    rememberedValue11 = new SearchComponentLambdas(0);
                    composer.updateRememberedValue(rememberedValue11);
                }
                Function1 function15 = (Function1) rememberedValue11;
                Object rememberedValue12 = kotlin.text.OutlinedHelpers.rememberedValueInNewGroup(composer, 813467899);
                if (rememberedValue12 == Composer.Companion.getEmpty()) {
                    rememberedValue12 = new PreviewCallback(22);
                    composer.updateRememberedValue(rememberedValue12);
                }
                Function0 function06 = (Function0) rememberedValue12;
                composer.endReplaceGroup();
                SearchHistorySectionKt.SearchHistorySection(list, function15, function06, null, null, composer, 438, 24);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 8:

                composer = composer2;
                int intValue9 = ((Number) obj2).intValue();
                if ((intValue9 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(1452539271, intValue9, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$SearchLandingContentKt.lambda-2.<anonymous> (SearchLandingContent.kt:87)");
                }

                // The state is built positionally. The seventh argument carries the same five
                // history entries as the history cases. The eighth carries six keywords, the first
                // six of the eight used by the keyword cases. The other arguments are nulls,
                // falses, a zero and a trailing int that is passed through unchanged.
                SearchUiState searchUiState = new SearchUiState(null, null, null, false, null, null, kotlin.collections.CollectionsKt__CollectionsKt.listOf(new String[]{"新加坡新闻", "政治动态", "经济分析", "科技发展", "体育赛事"}), kotlin.collections.CollectionsKt__CollectionsKt.listOf(new String[]{"新加坡", "政治", "经济", "科技", "体育", "娱乐"}), null, false, false, false, false, 0, false, null, false, null, 260927, null);
                composer.startReplaceGroup(490497352);
                Object rememberedValue13 = composer.rememberedValue();
                if (rememberedValue13 == Composer.Companion.getEmpty()) {
                    rememberedValue13 = new SearchComponentLambdas(1);
                    composer.updateRememberedValue(rememberedValue13);
                }
                function1 = (Function1) rememberedValue13;
                composer.endReplaceGroup();
                // The landing content receives the state and one cached callback, followed by
                // three nulls and two int masks. All six landing cases pass these masks
                // identically.
                SearchLandingContentKt.SearchLandingContent(searchUiState, function1, null, null, null, composer, 48, 28);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 9:

                composer = composer2;
                int intValue10 = ((Number) obj2).intValue();
                if ((intValue10 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(736684465, intValue10, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$SearchLandingContentKt.lambda-3.<anonymous> (SearchLandingContent.kt:115)");
                }

                // Builds the same state as case 8. Only the group key and the
                // SearchComponentLambdas index (2) differ.
                SearchUiState searchUiState2 = new SearchUiState(null, null, null, false, null, null, kotlin.collections.CollectionsKt__CollectionsKt.listOf(new String[]{"新加坡新闻", "政治动态", "经济分析", "科技发展", "体育赛事"}), kotlin.collections.CollectionsKt__CollectionsKt.listOf(new String[]{"新加坡", "政治", "经济", "科技", "体育", "娱乐"}), null, false, false, false, false, 0, false, null, false, null, 260927, null);
                composer.startReplaceGroup(1998074601);
                Object rememberedValue14 = composer.rememberedValue();
                if (rememberedValue14 == Composer.Companion.getEmpty()) {
                    rememberedValue14 = new SearchComponentLambdas(2);
                    composer.updateRememberedValue(rememberedValue14);
                }
                function1 = (Function1) rememberedValue14;
                composer.endReplaceGroup();
                SearchLandingContentKt.SearchLandingContent(searchUiState2, function1, null, null, null, composer, 48, 28);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 10:

                composer = composer2;
                int intValue11 = ((Number) obj2).intValue();
                if ((intValue11 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(130390699, intValue11, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$SearchLandingContentKt.lambda-4.<anonymous> (SearchLandingContent.kt:143)");
                }

                // This state leaves both list arguments null and sets only the eleventh argument
                // to true. Its trailing int differs from the list cases (261119 instead of
                // 260927), so keep the two in step if argument positions change.
                SearchUiState searchUiState3 = new SearchUiState(null, null, null, false, null, null, null, null, null, false, true, false, false, 0, false, null, false, null, 261119, null);
                composer.startReplaceGroup(-789330230);
                Object rememberedValue15 = composer.rememberedValue();
                if (rememberedValue15 == Composer.Companion.getEmpty()) {
                    rememberedValue15 = new SearchComponentLambdas(3);
                    composer.updateRememberedValue(rememberedValue15);
                }
                function1 = (Function1) rememberedValue15;
                composer.endReplaceGroup();
                SearchLandingContentKt.SearchLandingContent(searchUiState3, function1, null, null, null, composer, 48, 28);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 11:

                composer = composer2;
                int intValue12 = ((Number) obj2).intValue();
                if ((intValue12 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-2097195819, intValue12, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$SearchLandingContentKt.lambda-5.<anonymous> (SearchLandingContent.kt:156)");
                }

                // Identical state to case 10, with its own group key and SearchComponentLambdas
                // index 4.
                SearchUiState searchUiState4 = new SearchUiState(null, null, null, false, null, null, null, null, null, false, true, false, false, 0, false, null, false, null, 261119, null);
                composer.startReplaceGroup(718234315);
                Object rememberedValue16 = composer.rememberedValue();
                if (rememberedValue16 == Composer.Companion.getEmpty()) {
                    rememberedValue16 = new SearchComponentLambdas(4);
                    composer.updateRememberedValue(rememberedValue16);
                }
                function1 = (Function1) rememberedValue16;
                composer.endReplaceGroup();
                SearchLandingContentKt.SearchLandingContent(searchUiState4, function1, null, null, null, composer, 48, 28);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 12:
                composer = composer2;
                int intValue13 = ((Number) obj2).intValue();
                if ((intValue13 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-1783856070, intValue13, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$SearchLandingContentKt.lambda-6.<anonymous> (SearchLandingContent.kt:169)");
                }

                // Both list arguments are explicit empty lists rather than null. This is what
                // separates these two bodies from the null-list pair above.
                SearchUiState searchUiState5 = new SearchUiState(null, null, null, false, null, null, kotlin.collections.CollectionsKt__CollectionsKt.emptyList(), kotlin.collections.CollectionsKt__CollectionsKt.emptyList(), null, false, false, false, false, 0, false, null, false, null, 260927, null);
                composer.startReplaceGroup(-2069167796);
                Object rememberedValue17 = composer.rememberedValue();
                if (rememberedValue17 == Composer.Companion.getEmpty()) {
                    rememberedValue17 = new SearchComponentLambdas(5);
                    composer.updateRememberedValue(rememberedValue17);
                }
                function1 = (Function1) rememberedValue17;
                composer.endReplaceGroup();
                SearchLandingContentKt.SearchLandingContent(searchUiState5, function1, null, null, null, composer, 48, 28);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 13:
                composer = composer2;
                int intValue14 = ((Number) obj2).intValue();
                if ((intValue14 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-1993810204, intValue14, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$SearchLandingContentKt.lambda-7.<anonymous> (SearchLandingContent.kt:184)");
                }

                // Same empty-list state as case 12, with its own group key and
                // SearchComponentLambdas index 6.
                SearchUiState searchUiState6 = new SearchUiState(null, null, null, false, null, null, kotlin.collections.CollectionsKt__CollectionsKt.emptyList(), kotlin.collections.CollectionsKt__CollectionsKt.emptyList(), null, false, false, false, false, 0, false, null, false, null, 260927, null);
                composer.startReplaceGroup(-561600531);
                Object rememberedValue18 = composer.rememberedValue();
                if (rememberedValue18 == Composer.Companion.getEmpty()) {
                    rememberedValue18 = new SearchComponentLambdas(6);
                    composer.updateRememberedValue(rememberedValue18);
                }
                function1 = (Function1) rememberedValue18;
                composer.endReplaceGroup();
                SearchLandingContentKt.SearchLandingContent(searchUiState6, function1, null, null, null, composer, 48, 28);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            case 14:

                composer = composer2;
                int intValue15 = ((Number) obj2).intValue();
                if ((intValue15 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-93947941, intValue15, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$SearchTopBarKt.lambda-1.<anonymous> (SearchTopBar.kt:300)");
                }
                // The top bar needs four callbacks, each cached in its own keyed slot: a
                // one-argument function, a two-argument ComponentLambda, and two no-argument
                // PreviewCallbacks.
                composer.startReplaceGroup(590316809);
                Object rememberedValue19 = composer.rememberedValue();
                if (rememberedValue19 == Composer.Companion.getEmpty()) {
                    rememberedValue19 = new SearchComponentLambdas(7);
                    composer.updateRememberedValue(rememberedValue19);
                }
                Function1 function16 = (Function1) rememberedValue19;
                Object rememberedValue20 = kotlin.text.OutlinedHelpers.rememberedValueInNewGroup(composer, 590317842);
                if (rememberedValue20 == Composer.Companion.getEmpty()) {
                    rememberedValue20 = new ComponentLambda(20);
                    composer.updateRememberedValue(rememberedValue20);
                }
                Function2 function22 = (Function2) rememberedValue20;
                Object rememberedValue21 = kotlin.text.OutlinedHelpers.rememberedValueInNewGroup(composer, 590319145);
                if (rememberedValue21 == Composer.Companion.getEmpty()) {
                    rememberedValue21 = new PreviewCallback(23);
                    composer.updateRememberedValue(rememberedValue21);
                }
                Function0 function07 = (Function0) rememberedValue21;
                Object rememberedValue22 = kotlin.text.OutlinedHelpers.rememberedValueInNewGroup(composer, 590320105);
                if (rememberedValue22 == Composer.Companion.getEmpty()) {
                    rememberedValue22 = new PreviewCallback(24);
                    composer.updateRememberedValue(rememberedValue22);
                }
                function0 = (Function0) rememberedValue22;
                composer.endReplaceGroup();
                // Passes a long fixed headline string in the seventh position and null in the
                // sixth. The default case reverses this, putting a short string in the sixth
                // position and null in the seventh. The int masks differ to match.
                SearchTopBarKt.SearchTopBar(function16, function22, function07, function0, null, null, "统一监管与透明度框架明年初推出 为慈善机构简化监管须知", false, null, composer, 1576374, 432);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;

            default:

                // Reached for index 15 and for any other index above 14 or below 0. It renders the
                // second top-bar variant.
                composer = composer2;
                int intValue16 = ((Number) obj2).intValue();
                if ((intValue16 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(621833857, intValue16, -1, "sg.com.selsadex.app.views.search.compose.components.ComposableSingletons$SearchTopBarKt.lambda-2.<anonymous> (SearchTopBar.kt:314)");
                }
                composer.startReplaceGroup(2097877898);
                Object rememberedValue23 = composer.rememberedValue();
                if (rememberedValue23 == Composer.Companion.getEmpty()) {
                    rememberedValue23 = new SearchComponentLambdas(8);
                    composer.updateRememberedValue(rememberedValue23);
                }
                Function1 function17 = (Function1) rememberedValue23;
                Object rememberedValue24 = kotlin.text.OutlinedHelpers.rememberedValueInNewGroup(composer, 2097878931);
                if (rememberedValue24 == Composer.Companion.getEmpty()) {
                    rememberedValue24 = new ComponentLambda(21);
                    composer.updateRememberedValue(rememberedValue24);
                }
                Function2 function23 = (Function2) rememberedValue24;
                Object rememberedValue25 = kotlin.text.OutlinedHelpers.rememberedValueInNewGroup(composer, 2097880234);
                if (rememberedValue25 == Composer.Companion.getEmpty()) {
                    rememberedValue25 = new PreviewCallback(25);
                    composer.updateRememberedValue(rememberedValue25);
                }
                Function0 function08 = (Function0) rememberedValue25;
                Object rememberedValue26 = kotlin.text.OutlinedHelpers.rememberedValueInNewGroup(composer, 2097881194);
                if (rememberedValue26 == Composer.Companion.getEmpty()) {
                    rememberedValue26 = new PreviewCallback(26);
                    composer.updateRememberedValue(rememberedValue26);
                }
                function02 = (Function0) rememberedValue26;
                composer.endReplaceGroup();
                // Calls the top bar with the four cached callbacks, null in the fifth position, a
                // short fixed string in the sixth, null in the seventh, false, null, the composer
                // and two int masks.
                SearchTopBarKt.SearchTopBar(function17, function23, function08, function02, null, "新加坡", null, false, null, composer, 200118, 464);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                    break;
                }
                break;
        }
        // Every path returns Unit, including the skipped ones.
        return kotlin.Unit.INSTANCE;
    }

}
