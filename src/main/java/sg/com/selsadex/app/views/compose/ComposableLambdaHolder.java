/*
 * Each instance of this class stands for one parameterless composable body, and the integer index
 * it was built with picks which body runs. Compose calls invoke with a Composer and a change mask.
 * The chosen branch then does one of two things. It may skip to the end of its group. Otherwise it
 * renders one UI component with fixed sample inputs, wraps that work in optional trace events, and
 * returns Unit. Callback arguments are fetched from or stored into the composer's remembered
 * slots, so the same instances are handed over on every recomposition. The public static fields at
 * the bottom create the only instances in this file, one for each index from 0 to 29.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.text.OutlinedHelpers;

import sg.com.selsadex.app.data.source.remote.Section;
import sg.com.selsadex.app.views.bnavigation.play.playlist.components.ComponentLambda;
import sg.com.selsadex.app.views.bookmarks.compose.ActionLambda;
import sg.com.selsadex.app.views.compose.data.ZbHomePageBannerData;
import sg.com.selsadex.platformdata.models.cards.AuthorData;
import sg.com.selsadex.platformdata.models.cards.CardData;
import sg.com.selsadex.platformdata.models.cards.NewsTickerData;
import sg.com.selsadex.platformdata.models.cards.NewsTickerItem;

/**
 * Implements the raw two-argument Kotlin function type so an instance can be invoked as a
 * (Composer, Int) function. Because the type is raw, both arguments arrive as Object and each
 * branch casts them itself.
 */
public final class ComposableLambdaHolder implements Function2 {
    /**
     * Selects the branch of invoke. It is set once in the constructor and never changed, so one
     * instance always renders the same body. Values 0 to 28 have their own case; any other value,
     * such as 29, runs the default branch.
     */
    public final int index;

    /**
     * No range check is made here. A negative or large index is accepted and later runs the
     * default body, exactly as 29 does.
     */
    public ComposableLambdaHolder(int i) {
        this.index = i;
    }

    /**
     * On every call the first argument is cast to Composer and the second to Number. Other
     * argument types throw ClassCastException, and a null second argument throws
     * NullPointerException at intValue.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch follows the same order. It reads the mask, decides whether to skip,
        // optionally starts a trace, builds sample inputs, and gets or creates remembered
        // callbacks inside a replace group. It then calls the component and ends the trace. Only
        // the inputs, the keys and the component differ.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // The mask is the caller's change bitmask for this body and is only read here,
                // never modified.
                int intValue = ((Number) obj2).intValue();
                // The body runs unless the low two bits of the mask are exactly 2 and the composer
                // reports that it may skip. For example, mask 2 with skipping true goes to
                // skipToGroupEnd. Mask 3 or mask 0 always renders. Mask 6 (6 & 3 = 2) skips only
                // when getSkipping is true.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Tracing is optional; the start and the end below are each guarded by the
                    // same check, so they are emitted as a pair.
                    if (ComposerKt.isTraceInProgress()) {
                        // The arguments are a fixed key unique to this body, the caller's mask
                        // passed through, -1 for the second dirty-mask argument, and a label
                        // string for the trace event.
                        ComposerKt.traceEventStart(-1363711365, intValue, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ArticleListLoadingPlaceholderKt.lambda-1.<anonymous> (ArticleListLoadingPlaceholder.kt:27)");
                    }
                    // The component takes no data arguments, so only the composer and a zero
                    // change mask are passed, with no defaults mask.
                    ArticleListLoadingPlaceholderKt.ArticleListLoadingPlaceholder(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Leaves the switch so control reaches the single Unit return at the end.
                    break;
                } else {
                    // Even when skipping, the composer must be moved past this body's group.
                    // Without that, the slots read by the sibling groups that follow would be out
                    // of step.
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Same skip rule as index 0: render unless the low bits equal 2 and the composer
                // allows skipping.
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1428959499, intValue2, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$AuthorCardKt.lambda-1.<anonymous> (AuthorCard.kt:113)");
                    }
                    // The last two ints are the change mask and the defaults mask. Defaults mask 6
                    // is binary 110, setting bits 1 and 2, so the second and third arguments, both
                    // passed as null, are replaced by the component's defaults. The AuthorData
                    // call likewise ends with a mask and a null marker, as Kotlin
                    // default-parameter constructors do. Its mask 457 is bits 0, 3, 6, 7 and 8,
                    // which covers exactly the 0L, the three null fields and the false.
                    AuthorCardKt.AuthorCard(new AuthorData(0L, "John Doe", "Discription of the author in author card compose", null, "https://example.com/fake.jpg", "test@test.com.sg", null, false, null, 457, null), null, null, composer2, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            // Renders the same author card with the same inputs and masks as index 1. It differs
            // only in its trace key, so each body keeps its own position in composition.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1680332795, intValue3, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$AuthorCardKt.lambda-2.<anonymous> (AuthorCard.kt:128)");
                    }
                    // The AuthorData is built anew each time this body runs rather than being
                    // remembered, so the component receives a new object on every non-skipped
                    // pass.
                    AuthorCardKt.AuthorCard(new AuthorData(0L, "John Doe", "Discription of the author in author card compose", null, "https://example.com/fake.jpg", "test@test.com.sg", null, false, null, 457, null), null, null, composer3, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(96806983, intValue4, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$EndOfArticleListingViewKt.lambda-1.<anonymous> (EndOfArticleListingView.kt:33)");
                    }
                    // Defaults mask 1 sets bit 0 only, so the single null argument takes the
                    // component's default. Change mask 0 leaves that argument's state uncertain.
                    EndOfArticleListingViewKt.EndOfArticleListingView(null, composer4, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1975373103, intValue5, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$LoadMoreItemKt.lambda-1.<anonymous> (LoadMoreItem.kt:95)");
                    }
                    // Opens a replace group with a fixed key so the remembered callback sits in a
                    // known slot. The matching endReplaceGroup must run before the component call,
                    // or the groups would be unbalanced.
                    composer5.startReplaceGroup(246861127);
                    // Returns whatever this slot stored on an earlier composition at the same
                    // position, or the empty sentinel the first time.
                    Object rememberedValue = composer5.rememberedValue();
                    // Composer.Companion.getEmpty() is the sentinel for a slot never written. Only
                    // then is a new callback built and stored, so later recompositions reuse the
                    // same instance and the component sees an unchanged argument.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionLambda(7);
                        composer5.updateRememberedValue(rememberedValue);
                    }
                    // The cast requires ActionLambda to implement Function0; otherwise it throws
                    // ClassCastException on first composition.
                    Function0 function0 = (Function0) rememberedValue;
                    composer5.endReplaceGroup();
                    // Defaults mask 4 is binary 100, so only the third argument, null, is
                    // defaulted. Change mask 54 is binary 110110, which puts slot value 3 in bits
                    // 1 to 3 and in bits 4 to 6. That covers the constant false and the remembered
                    // callback.
                    LoadMoreItemKt.LoadMoreItem(false, function0, null, composer5, 54, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) != 2 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(201729925, intValue6, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$LoadMoreItemKt.lambda-2.<anonymous> (LoadMoreItem.kt:103)");
                    }
                    // Uses a group key different from index 4. The two bodies therefore keep
                    // separate remembered callbacks even though their code has the same shape.
                    composer6.startReplaceGroup(1754417416);
                    Object rememberedValue2 = composer6.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ActionLambda(8);
                        composer6.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function02 = (Function0) rememberedValue2;
                    composer6.endReplaceGroup();
                    // Same call as index 4 except that the first argument is true. The masks stay
                    // 54 and 4 because that flag is still a constant.
                    LoadMoreItemKt.LoadMoreItem(true, function02, null, composer6, 54, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) != 2 || !composer7.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1901196513, intValue7, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$NewsTickerKt.lambda-1.<anonymous> (NewsTicker.kt:131)");
                    }
                    // The ticker data is rebuilt on every run of the body rather than remembered.
                    // listOf over the two-element array gives a list of exactly two items, each
                    // with a description and a short link string.
                    NewsTickerData newsTickerData = new NewsTickerData("\u6807\u9898\u6807\u9898\u6807\u9898", "termUrl", CollectionsKt__CollectionsKt.listOf(new NewsTickerItem[]{new NewsTickerItem("\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0", "url1"), new NewsTickerItem("\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0", "url2")}));
                    // Opens one replace group that holds all three remembered callbacks read
                    // below. The key is fixed so the slots line up between recompositions.
                    composer7.startReplaceGroup(842707745);
                    Object rememberedValue3 = composer7.rememberedValue();
                    // The Companion is cached in a local so the three empty-sentinel checks below
                    // share one reference. This does not change how the comparison works.
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedValue3 == companion.getEmpty()) {
                        // Built only when the slot is empty, then stored. The cast to Function2
                        // below requires ComponentLambda to implement it.
                        rememberedValue3 = new ComponentLambda(4);
                        composer7.updateRememberedValue(rememberedValue3);
                    }
                    Function2 function2 = (Function2) rememberedValue3;
                    // Reads the next slot through OutlinedHelpers under its own key rather than
                    // through rememberedValue. The result is handled the same way: it is compared
                    // with the empty sentinel and, when empty, filled through
                    // updateRememberedValue.
                    Object rememberReplaceGroupValue = OutlinedHelpers.rememberedValueInNewGroup(composer7, 842710049);
                    if (rememberReplaceGroupValue == companion.getEmpty()) {
                        rememberReplaceGroupValue = new ComponentLambda(5);
                        composer7.updateRememberedValue(rememberReplaceGroupValue);
                    }
                    Function2 function22 = (Function2) rememberReplaceGroupValue;
                    Object rememberReplaceGroupValue2 = OutlinedHelpers.rememberedValueInNewGroup(composer7, 842708920);
                    if (rememberReplaceGroupValue2 == companion.getEmpty()) {
                        // Must implement Function1 because of the cast below. Like the other
                        // callbacks, it is created at most once per composition position.
                        rememberReplaceGroupValue2 = new IndexedUnitCallback(5);
                        composer7.updateRememberedValue(rememberReplaceGroupValue2);
                    }
                    Function1 function1 = (Function1) rememberReplaceGroupValue2;
                    // Closes the replace group only after all three callbacks are resolved, and
                    // before the component is called.
                    composer7.endReplaceGroup();
                    // Defaults mask 16 sets bit 4 alone, so only the fifth argument, null, is
                    // defaulted. Change mask 3504 is binary 110110110000, which gives slot value 3
                    // to the second, third and fourth arguments (the three callbacks) and 0 to the
                    // data.
                    NewsTickerKt.NewsTicker(newsTickerData, function2, function22, function1, null, composer7, 3504, 16);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 3) != 2 || !composer8.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(845992033, intValue8, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$NewsTickerTabletKt.lambda-1.<anonymous> (NewsTickerTablet.kt:167)");
                    }
                    // Same structure as index 6. It uses its own NewsTickerData and adds a fourth
                    // remembered callback, which the tablet variant takes.
                    NewsTickerData newsTickerData2 = new NewsTickerData("\u6807\u9898\u6807\u9898\u6807\u9898", "termUrl", CollectionsKt__CollectionsKt.listOf(new NewsTickerItem[]{new NewsTickerItem("\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0", "url1"), new NewsTickerItem("\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0\u63cf\u8ff0", "url2")}));
                    // A group key distinct from index 6 keeps the tablet callbacks in separate
                    // slots.
                    composer8.startReplaceGroup(1655384347);
                    Object rememberedValue4 = composer8.rememberedValue();
                    Composer.Companion companion2 = Composer.Companion;
                    if (rememberedValue4 == companion2.getEmpty()) {
                        rememberedValue4 = new ComponentLambda(6);
                        composer8.updateRememberedValue(rememberedValue4);
                    }
                    Function2 function23 = (Function2) rememberedValue4;
                    Object rememberReplaceGroupValue3 = OutlinedHelpers.rememberedValueInNewGroup(composer8, 1655385755);
                    if (rememberReplaceGroupValue3 == companion2.getEmpty()) {
                        rememberReplaceGroupValue3 = new ComponentLambda(7);
                        composer8.updateRememberedValue(rememberReplaceGroupValue3);
                    }
                    Function2 function24 = (Function2) rememberReplaceGroupValue3;
                    Object rememberReplaceGroupValue4 = OutlinedHelpers.rememberedValueInNewGroup(composer8, 1655387257);
                    if (rememberReplaceGroupValue4 == companion2.getEmpty()) {
                        rememberReplaceGroupValue4 = new IndexedUnitCallback(6);
                        composer8.updateRememberedValue(rememberReplaceGroupValue4);
                    }
                    Function1 function12 = (Function1) rememberReplaceGroupValue4;
                    // The fourth callback gets its own key. Reordering these reads would hand
                    // stored callbacks to the wrong parameters on recomposition.
                    Object rememberReplaceGroupValue5 = OutlinedHelpers.rememberedValueInNewGroup(composer8, 1655388370);
                    if (rememberReplaceGroupValue5 == companion2.getEmpty()) {
                        rememberReplaceGroupValue5 = new IndexedUnitCallback(7);
                        composer8.updateRememberedValue(rememberReplaceGroupValue5);
                    }
                    Function1 function13 = (Function1) rememberReplaceGroupValue5;
                    composer8.endReplaceGroup();
                    // Defaults mask 32 sets bit 5, defaulting the sixth argument, null. Change
                    // mask 28080 gives slot value 3 to arguments two through five (the four
                    // callbacks) and 0 to the data.
                    NewsTickerTabletKt.NewsTickerTablet(newsTickerData2, function23, function24, function12, function13, null, composer8, 28080, 32);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if ((intValue9 & 3) != 2 || !composer9.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-167408627, intValue9, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$NoNetworkToastKt.lambda-1.<anonymous> (NoNetworkToast.kt:67)");
                    }
                    // Defaults mask 3 sets bits 0 and 1, so both null arguments take the
                    // component's defaults. Change mask 0 leaves every argument uncertain.
                    NoNetworkToastKt.NoNetworkToast(null, null, composer9, 0, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if ((intValue10 & 3) != 2 || !composer10.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-764585945, intValue10, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$TrendingSegmentedControlKt.lambda-1.<anonymous> (TrendingSegmentedControl.kt:55)");
                    }
                    // Builds two Section objects that differ only in their feed id and label
                    // string. Each constructor call ends with a defaults mask and a null marker,
                    // and the empty lists are passed explicitly.
                    List sectionList = CollectionsKt__CollectionsKt.listOf(new Section[]{new Section(null, 0, "feed1", null, null, "\u5355\u65e5", null, null, null, null, null, null, null, null, CollectionsKt__CollectionsKt.emptyList(), null, null, 114651, null), new Section(null, 0, "feed2", null, null, "\u4e00\u5468", null, null, null, null, null, null, null, null, CollectionsKt__CollectionsKt.emptyList(), null, null, 114651, null)});
                    // Holds the single remembered selection callback for this body.
                    composer10.startReplaceGroup(-1849923770);
                    Object rememberedValue5 = composer10.rememberedValue();
                    if (rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = new IndexedUnitCallback(8);
                        composer10.updateRememberedValue(rememberedValue5);
                    }
                    Function1 function14 = (Function1) rememberedValue5;
                    composer10.endReplaceGroup();
                    // Defaults mask 4 defaults the third argument, null. Change mask 48 is binary
                    // 110000: slot value 3 for the second argument, the remembered callback, and 0
                    // for the freshly built list.
                    TrendingSegmentedControlKt.TrendingSegmentedControl(sectionList, function14, null, composer10, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        // From this case on, break sits inside the trace check and another break
                        // follows the if-else. The branch therefore ends the same way whether
                        // tracing is on or not.
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
                break;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                if ((intValue11 & 3) != 2 || !composer11.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-800754818, intValue11, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbCarouselCardComponentKt.lambda-1.<anonymous> (ZbCarouselCardComponent.kt:521)");
                    }
                    // The card list comes from a getter on ZbCarouselCardComponentKt. It is read
                    // on every run of the body, outside the remembered slots.
                    List<CardData> itemsOfCardData = ZbCarouselCardComponentKt.getItemsOfCardData();
                    // Holds only the one remembered item callback. The list read above is
                    // deliberately kept outside the group.
                    composer11.startReplaceGroup(-1730748312);
                    Object rememberedValue6 = composer11.rememberedValue();
                    if (rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = new IndexedUnitCallback(9);
                        composer11.updateRememberedValue(rememberedValue6);
                    }
                    Function1 function15 = (Function1) rememberedValue6;
                    composer11.endReplaceGroup();
                    // Defaults mask 52 is binary 110100 (bits 2, 4 and 5), defaulting the third,
                    // fifth and sixth arguments, all null. The fourth, a title string, is passed
                    // explicitly. Change mask 3120 gives slot value 3 to the second argument (the
                    // callback) and the fourth (the title).
                    ZbCarouselCardComponentKt.ZbCarouselCardComponent(itemsOfCardData, function15, null, "\u4eca\u65e5\u8981\u95fb", null, null, composer11, 3120, 52);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
                break;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                if ((intValue12 & 3) != 2 || !composer12.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(660716434, intValue12, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbCarouselCardComponentKt.lambda-2.<anonymous> (ZbCarouselCardComponent.kt:533)");
                    }
                    List<CardData> itemsOfCardData2 = ZbCarouselCardComponentKt.getItemsOfCardData();
                    composer12.startReplaceGroup(-223188951);
                    Object rememberedValue7 = composer12.rememberedValue();
                    if (rememberedValue7 == Composer.Companion.getEmpty()) {
                        rememberedValue7 = new IndexedUnitCallback(10);
                        composer12.updateRememberedValue(rememberedValue7);
                    }
                    Function1 function16 = (Function1) rememberedValue7;
                    composer12.endReplaceGroup();
                    // Same inputs and masks as index 10, but calls the tablet variant of the
                    // component.
                    ZbCarouselCardComponentKt.ZbCarouselCardComponentTablet(itemsOfCardData2, function16, null, "\u4eca\u65e5\u8981\u95fb", null, null, composer12, 3120, 52);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
                break;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Number) obj2).intValue();
                if ((intValue13 & 3) != 2 || !composer13.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1226013025, intValue13, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbCarouselCardComponentKt.lambda-3.<anonymous> (ZbCarouselCardComponent.kt:545)");
                    }
                    List<CardData> itemsOfCardData3 = ZbCarouselCardComponentKt.getItemsOfCardData();
                    composer13.startReplaceGroup(1284370346);
                    Object rememberedValue8 = composer13.rememberedValue();
                    if (rememberedValue8 == Composer.Companion.getEmpty()) {
                        rememberedValue8 = new IndexedUnitCallback(11);
                        composer13.updateRememberedValue(rememberedValue8);
                    }
                    Function1 function17 = (Function1) rememberedValue8;
                    composer13.endReplaceGroup();
                    // Passes an empty title instead of the string used by index 10. The title is
                    // still a constant, so the masks stay 3120 and 52.
                    ZbCarouselCardComponentKt.ZbCarouselCardComponent(itemsOfCardData3, function17, null, "", null, null, composer13, 3120, 52);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
                break;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Number) obj2).intValue();
                if ((intValue14 & 3) != 2 || !composer14.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-628703221, intValue14, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbCarouselCardComponentKt.lambda-4.<anonymous> (ZbCarouselCardComponent.kt:557)");
                    }
                    List<CardData> itemsOfCardData4 = ZbCarouselCardComponentKt.getItemsOfCardData();
                    composer14.startReplaceGroup(-1503037493);
                    Object rememberedValue9 = composer14.rememberedValue();
                    if (rememberedValue9 == Composer.Companion.getEmpty()) {
                        rememberedValue9 = new IndexedUnitCallback(12);
                        composer14.updateRememberedValue(rememberedValue9);
                    }
                    Function1 function18 = (Function1) rememberedValue9;
                    composer14.endReplaceGroup();
                    // Tablet variant with the empty title, mirroring index 12 with its own keys
                    // and callback.
                    ZbCarouselCardComponentKt.ZbCarouselCardComponentTablet(itemsOfCardData4, function18, null, "", null, null, composer14, 3120, 52);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
                break;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Number) obj2).intValue();
                if ((intValue15 & 3) != 2 || !composer15.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-111519639, intValue15, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbFeaturedSmallCardKt.lambda-1.<anonymous> (ZbFeaturedSmallCard.kt:195)");
                    }
                    // The sample card comes from a getter on ZbStandardCardKt, which is also used
                    // by the standard-card bodies further down.
                    CardData cardData = ZbStandardCardKt.getCardData();
                    composer15.startReplaceGroup(252090220);
                    Object rememberedValue10 = composer15.rememberedValue();
                    Composer.Companion companion3 = Composer.Companion;
                    if (rememberedValue10 == companion3.getEmpty()) {
                        rememberedValue10 = new IndexedUnitCallback(13);
                        composer15.updateRememberedValue(rememberedValue10);
                    }
                    Function1 function19 = (Function1) rememberedValue10;
                    // The second slot in this group gets its own key so the Function0 is stored
                    // apart from the Function1 read just above.
                    Object rememberReplaceGroupValue6 = OutlinedHelpers.rememberedValueInNewGroup(composer15, 252089196);
                    if (rememberReplaceGroupValue6 == companion3.getEmpty()) {
                        rememberReplaceGroupValue6 = new ActionLambda(9);
                        composer15.updateRememberedValue(rememberReplaceGroupValue6);
                    }
                    Function0 function03 = (Function0) rememberReplaceGroupValue6;
                    composer15.endReplaceGroup();
                    // Defaults mask 8 sets bit 3, defaulting only the fourth argument, null.
                    // Change mask 432 is binary 110110000, giving slot value 3 to the second and
                    // third arguments (the two callbacks) and 0 to the card.
                    ZbFeaturedSmallCardKt.ZbFeaturedSmallCard(cardData, function19, function03, null, composer15, 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
                break;
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Number) obj2).intValue();
                if ((intValue16 & 3) != 2 || !composer16.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1516666809, intValue16, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbFeaturedSmallCardKt.lambda-2.<anonymous> (ZbFeaturedSmallCard.kt:207)");
                    }
                    // Uses the no-image card data. Otherwise the body is the same as index 14,
                    // with its own keys and callback instances.
                    CardData cardDataNoImage = ZbStandardCardKt.getCardDataNoImage();
                    composer16.startReplaceGroup(1759649581);
                    Object rememberedValue11 = composer16.rememberedValue();
                    Composer.Companion companion4 = Composer.Companion;
                    if (rememberedValue11 == companion4.getEmpty()) {
                        rememberedValue11 = new IndexedUnitCallback(14);
                        composer16.updateRememberedValue(rememberedValue11);
                    }
                    Function1 function110 = (Function1) rememberedValue11;
                    Object rememberReplaceGroupValue7 = OutlinedHelpers.rememberedValueInNewGroup(composer16, 1759648557);
                    if (rememberReplaceGroupValue7 == companion4.getEmpty()) {
                        rememberReplaceGroupValue7 = new ActionLambda(10);
                        composer16.updateRememberedValue(rememberReplaceGroupValue7);
                    }
                    Function0 function04 = (Function0) rememberReplaceGroupValue7;
                    composer16.endReplaceGroup();
                    // Masks 432 and 8 match index 14 because only the card data differs, and that
                    // argument's slot is 0 in both.
                    ZbFeaturedSmallCardKt.ZbFeaturedSmallCard(cardDataNoImage, function110, function04, null, composer16, 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
                break;
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Number) obj2).intValue();
                if ((intValue17 & 3) != 2 || !composer17.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(750621667, intValue17, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbFeaturedSmallCardKt.lambda-3.<anonymous> (ZbFeaturedSmallCard.kt:219)");
                    }
                    // Same inputs as index 14. Separate group keys keep this body's remembered
                    // callbacks distinct from that one's.
                    CardData cardData2 = ZbStandardCardKt.getCardData();
                    composer17.startReplaceGroup(-1027758578);
                    Object rememberedValue12 = composer17.rememberedValue();
                    Composer.Companion companion5 = Composer.Companion;
                    if (rememberedValue12 == companion5.getEmpty()) {
                        rememberedValue12 = new IndexedUnitCallback(15);
                        composer17.updateRememberedValue(rememberedValue12);
                    }
                    Function1 function111 = (Function1) rememberedValue12;
                    Object rememberReplaceGroupValue8 = OutlinedHelpers.rememberedValueInNewGroup(composer17, -1027759602);
                    if (rememberReplaceGroupValue8 == companion5.getEmpty()) {
                        rememberReplaceGroupValue8 = new ActionLambda(11);
                        composer17.updateRememberedValue(rememberReplaceGroupValue8);
                    }
                    Function0 function05 = (Function0) rememberReplaceGroupValue8;
                    composer17.endReplaceGroup();
                    ZbFeaturedSmallCardKt.ZbFeaturedSmallCard(cardData2, function111, function05, null, composer17, 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
                break;
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Number) obj2).intValue();
                if ((intValue18 & 3) != 2 || !composer18.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2008398081, intValue18, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbFeaturedSmallCardKt.lambda-4.<anonymous> (ZbFeaturedSmallCard.kt:231)");
                    }
                    // Same inputs as index 15, under its own keys.
                    CardData cardDataNoImage2 = ZbStandardCardKt.getCardDataNoImage();
                    composer18.startReplaceGroup(479801007);
                    Object rememberedValue13 = composer18.rememberedValue();
                    Composer.Companion companion6 = Composer.Companion;
                    if (rememberedValue13 == companion6.getEmpty()) {
                        rememberedValue13 = new IndexedUnitCallback(16);
                        composer18.updateRememberedValue(rememberedValue13);
                    }
                    Function1 function112 = (Function1) rememberedValue13;
                    Object rememberReplaceGroupValue9 = OutlinedHelpers.rememberedValueInNewGroup(composer18, 479799983);
                    if (rememberReplaceGroupValue9 == companion6.getEmpty()) {
                        rememberReplaceGroupValue9 = new ActionLambda(12);
                        composer18.updateRememberedValue(rememberReplaceGroupValue9);
                    }
                    Function0 function06 = (Function0) rememberReplaceGroupValue9;
                    composer18.endReplaceGroup();
                    // Same call shape and masks as index 15.
                    ZbFeaturedSmallCardKt.ZbFeaturedSmallCard(cardDataNoImage2, function112, function06, null, composer18, 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
                break;
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Number) obj2).intValue();
                if ((intValue19 & 3) != 2 || !composer19.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1730264995, intValue19, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbHorizontalThumbnailComponentKt.lambda-1.<anonymous> (ZbHorizontalThumbnailComponent.kt:342)");
                    }
                    // The list is read through the carousel getter, so this body shows the same
                    // cards as indexes 10 to 13.
                    List<CardData> itemsOfCardData5 = ZbCarouselCardComponentKt.getItemsOfCardData();
                    // Creates the scroll state outside the replace group. The two zeros are the
                    // initial first visible item index and scroll offset, and defaults mask 3
                    // marks both as defaulted. The library call remembers the state itself, so it
                    // survives recomposition of this body.
                    LazyListState rememberLazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer19, 0, 3);
                    composer19.startReplaceGroup(2120670872);
                    Object rememberedValue14 = composer19.rememberedValue();
                    if (rememberedValue14 == Composer.Companion.getEmpty()) {
                        rememberedValue14 = new ActionLambda(13);
                        composer19.updateRememberedValue(rememberedValue14);
                    }
                    Function0 function07 = (Function0) rememberedValue14;
                    // Second slot of the group, keyed separately from the Function0 before it.
                    Object rememberReplaceGroupValue10 = OutlinedHelpers.rememberedValueInNewGroup(composer19, 2120671896);
                    if (rememberReplaceGroupValue10 == Composer.Companion.getEmpty()) {
                        rememberReplaceGroupValue10 = new IndexedUnitCallback(17);
                        composer19.updateRememberedValue(rememberReplaceGroupValue10);
                    }
                    Function1 function113 = (Function1) rememberReplaceGroupValue10;
                    composer19.endReplaceGroup();
                    // Defaults mask 136 is bits 3 and 7, defaulting the fourth and eighth
                    // arguments, both null. Change mask 221616 gives slot value 3 to the second,
                    // third, fifth and sixth arguments (the two callbacks and two strings) and 0
                    // to the list and the scroll state.
                    ZbHorizontalThumbnailComponentKt.ZbHorizontalThumbnailComponent(itemsOfCardData5, function07, function113, null, "\u70ed\u95e8\u89c6\u9891", "\u67e5\u770b\u66f4\u591a", rememberLazyListState, null, composer19, 221616, 136);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer19.skipToGroupEnd();
                    break;
                }
                break;
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Number) obj2).intValue();
                if ((intValue20 & 3) != 2 || !composer20.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1809822685, intValue20, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbHorizontalThumbnailComponentKt.lambda-2.<anonymous> (ZbHorizontalThumbnailComponent.kt:357)");
                    }
                    List<CardData> itemsOfCardData6 = ZbCarouselCardComponentKt.getItemsOfCardData();
                    // Its own scroll state, separate from index 18's, because each body composes
                    // at a different position.
                    LazyListState rememberLazyListState2 = LazyListStateKt.rememberLazyListState(0, 0, composer20, 0, 3);
                    composer20.startReplaceGroup(-666732967);
                    Object rememberedValue15 = composer20.rememberedValue();
                    if (rememberedValue15 == Composer.Companion.getEmpty()) {
                        rememberedValue15 = new ActionLambda(14);
                        composer20.updateRememberedValue(rememberedValue15);
                    }
                    Function0 function08 = (Function0) rememberedValue15;
                    Object rememberReplaceGroupValue11 = OutlinedHelpers.rememberedValueInNewGroup(composer20, -666731943);
                    if (rememberReplaceGroupValue11 == Composer.Companion.getEmpty()) {
                        rememberReplaceGroupValue11 = new IndexedUnitCallback(18);
                        composer20.updateRememberedValue(rememberReplaceGroupValue11);
                    }
                    Function1 function114 = (Function1) rememberReplaceGroupValue11;
                    composer20.endReplaceGroup();
                    // Same as index 18 but with an empty sixth argument. The masks are unchanged
                    // because an empty string literal is still a constant.
                    ZbHorizontalThumbnailComponentKt.ZbHorizontalThumbnailComponent(itemsOfCardData6, function08, function114, null, "\u70ed\u95e8\u89c6\u9891", "", rememberLazyListState2, null, composer20, 221616, 136);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer20.skipToGroupEnd();
                    break;
                }
                break;
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Number) obj2).intValue();
                if ((intValue21 & 3) != 2 || !composer21.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1247606035, intValue21, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbMobileBannerKt.lambda-1.<anonymous> (ZbMobileBanner.kt:178)");
                    }
                    // Six identical banner entries are built on each run. The capacity is preset
                    // to six, so the list does not grow while it is filled.
                    ArrayList<ZbHomePageBannerData> arrayList = new ArrayList<>(6);
                    for (int i = 0; i < 6; i++) {
                        arrayList.add(new ZbHomePageBannerData("https://example.com/image", "https://example.com"));
                    }
                    composer21.startReplaceGroup(-726213016);
                    Object rememberedValue16 = composer21.rememberedValue();
                    if (rememberedValue16 == Composer.Companion.getEmpty()) {
                        // First of two Function2 callbacks in this group. Each is created only
                        // when its slot is empty.
                        rememberedValue16 = new ComponentLambda(8);
                        composer21.updateRememberedValue(rememberedValue16);
                    }
                    Function2 function25 = (Function2) rememberedValue16;
                    Object rememberReplaceGroupValue12 = OutlinedHelpers.rememberedValueInNewGroup(composer21, -726211832);
                    if (rememberReplaceGroupValue12 == Composer.Companion.getEmpty()) {
                        rememberReplaceGroupValue12 = new ComponentLambda(9);
                        composer21.updateRememberedValue(rememberReplaceGroupValue12);
                    }
                    Function2 function26 = (Function2) rememberReplaceGroupValue12;
                    composer21.endReplaceGroup();
                    // Defaults mask 28 is bits 2, 3 and 4, so the third, fourth and fifth
                    // arguments are defaulted; the passed null, null and 0 give way to the
                    // component's defaults. Change mask 196656 gives slot value 3 to the second
                    // and sixth arguments, the two callbacks.
                    ZbMobileBannerKt.ZbMobileBanner(arrayList, function25, null, null, 0, function26, composer21, 196656, 28);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer21.skipToGroupEnd();
                    break;
                }
                break;
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Number) obj2).intValue();
                if ((intValue22 & 3) != 2 || !composer22.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2128930241, intValue22, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbMobileBannerTabletKt.lambda-1.<anonymous> (ZbMobileBannerTablet.kt:134)");
                    }
                    // Built the same way as index 20: six entries with capacity six, rebuilt on
                    // every non-skipped run.
                    ArrayList<ZbHomePageBannerData> arrayList2 = new ArrayList<>(6);
                    for (int i2 = 0; i2 < 6; i2++) {
                        arrayList2.add(new ZbHomePageBannerData("https://example.com/image", "https://example.com"));
                    }
                    composer22.startReplaceGroup(1065463074);
                    Object rememberedValue17 = composer22.rememberedValue();
                    if (rememberedValue17 == Composer.Companion.getEmpty()) {
                        rememberedValue17 = new ComponentLambda(10);
                        composer22.updateRememberedValue(rememberedValue17);
                    }
                    Function2 function27 = (Function2) rememberedValue17;
                    Object rememberReplaceGroupValue13 = OutlinedHelpers.rememberedValueInNewGroup(composer22, 1065464258);
                    if (rememberReplaceGroupValue13 == Composer.Companion.getEmpty()) {
                        rememberReplaceGroupValue13 = new ComponentLambda(11);
                        composer22.updateRememberedValue(rememberReplaceGroupValue13);
                    }
                    Function2 function28 = (Function2) rememberReplaceGroupValue13;
                    composer22.endReplaceGroup();
                    // Defaults mask 6 defaults the second and third arguments, both null. Change
                    // mask 27648 gives slot value 3 to the fourth and fifth arguments, the two
                    // remembered callbacks, and 0 to the list.
                    ZbMobileBannerTabletKt.ZbMobileBannerTablet(arrayList2, null, null, function27, function28, composer22, 27648, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer22.skipToGroupEnd();
                    break;
                }
                break;
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Number) obj2).intValue();
                if ((intValue23 & 3) != 2 || !composer23.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1176405983, intValue23, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbRealtimeCardKt.lambda-1.<anonymous> (ZbRealtimeCard.kt:167)");
                    }
                    // Holds the single remembered callback passed as the sixth argument.
                    composer23.startReplaceGroup(914941682);
                    Object rememberedValue18 = composer23.rememberedValue();
                    if (rememberedValue18 == Composer.Companion.getEmpty()) {
                        rememberedValue18 = new IndexedUnitCallback(19);
                        composer23.updateRememberedValue(rememberedValue18);
                    }
                    Function1 function115 = (Function1) rememberedValue18;
                    composer23.endReplaceGroup();
                    // Defaults mask 20 is bits 2 and 4, defaulting the third and fifth arguments,
                    // both null, while the fourth string is passed. Change mask 199734 gives slot
                    // value 3 to the first, second, fourth and sixth arguments, meaning the three
                    // strings and the callback.
                    ZbRealtimeCardKt.ZbRealtimeCard("\u4e0a\u767e\u53ea\u201c\u7334\u5b50\u5927\u519b\u201d\u8fc7\u6865 \u516c\u4f17\u7eb7\u56f4\u89c2\u62cd\u7167 \u4e0a\u767e\u53ea\u201c\u7334\u5b50\u5927\u519b\u201d\u8fc7\u6865 \u516c\u4f17\u7eb7\u56f4\u89c2\u62cd\u7167", "11\u67083\u65e5 09:30", null, "https://www.example.com/image", null, function115, composer23, 199734, 20);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer23.skipToGroupEnd();
                    break;
                }
                break;
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Number) obj2).intValue();
                if ((intValue24 & 3) != 2 || !composer24.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-86669403, intValue24, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbRealtimeCardKt.lambda-2.<anonymous> (ZbRealtimeCard.kt:180)");
                    }
                    composer24.startReplaceGroup(-1872465837);
                    Object rememberedValue19 = composer24.rememberedValue();
                    if (rememberedValue19 == Composer.Companion.getEmpty()) {
                        rememberedValue19 = new IndexedUnitCallback(20);
                        composer24.updateRememberedValue(rememberedValue19);
                    }
                    Function1 function116 = (Function1) rememberedValue19;
                    composer24.endReplaceGroup();
                    // Unlike index 22, the fourth argument is null as well. Defaults mask 28
                    // therefore covers the third to fifth arguments, and change mask 196662 drops
                    // the slot for the fourth, keeping the first, second and sixth.
                    ZbRealtimeCardKt.ZbRealtimeCard("\u4e0a\u767e\u53ea\u201c\u7334\u5b50\u5927\u519b\u201d\u8fc7\u6865 \u516c\u4f17\u7eb7\u56f4\u89c2\u62cd\u7167 \u4e0a\u767e\u53ea\u201c\u7334\u5b50\u5927\u519b\u201d\u8fc7\u6865 \u516c\u4f17\u7eb7\u56f4\u89c2\u62cd\u7167", "11\u67083\u65e5 09:30", null, null, null, function116, composer24, 196662, 28);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer24.skipToGroupEnd();
                    break;
                }
                break;
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Number) obj2).intValue();
                if ((intValue25 & 3) != 2 || !composer25.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1064280181, intValue25, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbSectionTitleKt.lambda-1.<anonymous> (ZbSectionTitle.kt:76)");
                    }
                    // Defaults mask 14 is bits 1, 2 and 3, defaulting every argument after the
                    // title. Change mask 6 puts slot value 3 on the title alone.
                    ZbSectionTitleKt.ZbSectionTitle("\u89c2\u70b9", null, null, null, composer25, 6, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer25.skipToGroupEnd();
                    break;
                }
                break;
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Number) obj2).intValue();
                if ((intValue26 & 3) != 2 || !composer26.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-604246047, intValue26, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbShortVideoCardKt.lambda-1.<anonymous> (ZbShortVideoCard.kt:366)");
                    }
                    // The five CardData samples differ only in the fourth constructor argument.
                    // Each call ends with -9, 4194303 and a null marker. Kotlin uses one defaults
                    // mask per 32 parameters, so a constructor this long needs two.
                    List cardDataList = CollectionsKt__CollectionsKt.listOf(new CardData[]{
                            new CardData(null, null, null, "Title 1 Title 1  Title 1 Title 1 Title 1",
                                    null, null, null, null, null, null, null, null, null, null, null, null,
                                    false, false, false, false,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    0, null, 0, null, null, false, false,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    -9, 4194303, null),
                            new CardData(null, null, null, "Title 2",
                                    null, null, null, null, null, null, null, null, null, null, null, null,
                                    false, false, false, false,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    0, null, 0, null, null, false, false,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    -9, 4194303, null),
                            new CardData(null, null, null, "Title 3",
                                    null, null, null, null, null, null, null, null, null, null, null, null,
                                    false, false, false, false,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    0, null, 0, null, null, false, false,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    -9, 4194303, null),
                            new CardData(null, null, null, "Title 4",
                                    null, null, null, null, null, null, null, null, null, null, null, null,
                                    false, false, false, false,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    0, null, 0, null, null, false, false,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    -9, 4194303, null),
                            new CardData(null, null, null, "Title 5",
                                    null, null, null, null, null, null, null, null, null, null, null, null,
                                    false, false, false, false,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    0, null, 0, null, null, false, false,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    -9, 4194303, null)});
                    // One replace group holds all five callbacks below. Their keys differ, so each
                    // keeps its own slot.
                    composer26.startReplaceGroup(-547338914);
                    Object rememberedValue20 = composer26.rememberedValue();
                    Composer.Companion companion7 = Composer.Companion;
                    if (rememberedValue20 == companion7.getEmpty()) {
                        rememberedValue20 = new ActionLambda(16);
                        composer26.updateRememberedValue(rememberedValue20);
                    }
                    Function0 function09 = (Function0) rememberedValue20;
                    Object rememberReplaceGroupValue14 = OutlinedHelpers.rememberedValueInNewGroup(composer26, -547337843);
                    if (rememberReplaceGroupValue14 == companion7.getEmpty()) {
                        // The three Function3 slots are filled in a fixed order with indexes 0, 1
                        // and 2. Changing the order of these reads would swap the stored instances
                        // between parameters on recomposition.
                        rememberReplaceGroupValue14 = new NoOpFunction3(0);
                        composer26.updateRememberedValue(rememberReplaceGroupValue14);
                    }
                    Function3 function3 = (Function3) rememberReplaceGroupValue14;
                    Object rememberReplaceGroupValue15 = OutlinedHelpers.rememberedValueInNewGroup(composer26, -547335054);
                    if (rememberReplaceGroupValue15 == companion7.getEmpty()) {
                        rememberReplaceGroupValue15 = new NoOpFunction3(1);
                        composer26.updateRememberedValue(rememberReplaceGroupValue15);
                    }
                    Function3 function32 = (Function3) rememberReplaceGroupValue15;
                    Object rememberReplaceGroupValue16 = OutlinedHelpers.rememberedValueInNewGroup(composer26, -547332110);
                    if (rememberReplaceGroupValue16 == companion7.getEmpty()) {
                        rememberReplaceGroupValue16 = new NoOpFunction3(2);
                        composer26.updateRememberedValue(rememberReplaceGroupValue16);
                    }
                    Function3 function33 = (Function3) rememberReplaceGroupValue16;
                    Object rememberReplaceGroupValue17 = OutlinedHelpers.rememberedValueInNewGroup(composer26, -547329540);
                    if (rememberReplaceGroupValue17 == companion7.getEmpty()) {
                        // Must implement Function4 given the cast below. Unlike the other
                        // callbacks here, it is built without an index.
                        rememberReplaceGroupValue17 = new NoOpCardDataAction();
                        composer26.updateRememberedValue(rememberReplaceGroupValue17);
                    }
                    Function4 function4 = (Function4) rememberReplaceGroupValue17;
                    // Closes the group only after all five callbacks have been read or created.
                    composer26.endReplaceGroup();
                    // Defaults mask 576 is bits 6 and 9, defaulting the seventh argument (null)
                    // and the tenth (false). Change mask 113470896 gives slot value 3 to arguments
                    // two through six (the five callbacks) and to the eighth and ninth (the two
                    // strings).
                    ZbShortVideoCardKt.ZbShortVideoCard(cardDataList, function09, function3, function32, function33, function4, null, "\u77ed\u89c6\u9891", "\u64ad\u653e\u66f4\u591a", false, composer26, 113470896, 576);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer26.skipToGroupEnd();
                    break;
                }
                break;
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Number) obj2).intValue();
                if ((intValue27 & 3) != 2 || !composer27.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1088083167, intValue27, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbSmallHeadlineCardKt.lambda-1.<anonymous> (ZbSmallHeadlineCard.kt:133)");
                    }
                    // The sample card is built inline with a long title literal. Its trailing -9,
                    // 4194303 and null mark the other fields as defaulted, as in index 25.
                    CardData cardData3 = new CardData(null, null, null,
                            "\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u65b0\u95fb\u6807\u9898\u6807\u9898\u65b0\u95fb\u6807\u9898\u6807\u9898\u65b0\u95fb\u6807\u9898",
                            null, null, null, null, null, null, null, null, null, null, null, null,
                            false, false, false, false,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            0, null, 0, null, null, false, false,
                            null, null, null, null, null, null, null, null, null, null, null, null, null,
                            -9, 4194303, null);
                    composer27.startReplaceGroup(-1442321673);
                    Object rememberedValue21 = composer27.rememberedValue();
                    Composer.Companion companion8 = Composer.Companion;
                    if (rememberedValue21 == companion8.getEmpty()) {
                        // The first of two Function0 callbacks in this group, each created once
                        // and then reused.
                        rememberedValue21 = new ActionLambda(17);
                        composer27.updateRememberedValue(rememberedValue21);
                    }
                    Function0 function010 = (Function0) rememberedValue21;
                    Object rememberReplaceGroupValue18 = OutlinedHelpers.rememberedValueInNewGroup(composer27, -1442320374);
                    if (rememberReplaceGroupValue18 == companion8.getEmpty()) {
                        rememberReplaceGroupValue18 = new ActionLambda(18);
                        composer27.updateRememberedValue(rememberReplaceGroupValue18);
                    }
                    Function0 function011 = (Function0) rememberReplaceGroupValue18;
                    composer27.endReplaceGroup();
                    // Defaults mask 16 defaults the fifth argument, null. Change mask 3504 gives
                    // slot value 3 to the second, third and fourth arguments: the constant true
                    // and the two callbacks.
                    ZbSmallHeadlineCardKt.ZbSmallHeadlineCard(cardData3, true, function010, function011, null, composer27, 3504, 16);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer27.skipToGroupEnd();
                    break;
                }
                break;
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Number) obj2).intValue();
                if ((intValue28 & 3) != 2 || !composer28.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1874191519, intValue28, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbStandardCardKt.lambda-1.<anonymous> (ZbStandardCard.kt:267)");
                    }
                    // Reads the same sample card that indexes 14 and 16 use.
                    CardData cardData4 = ZbStandardCardKt.getCardData();
                    composer28.startReplaceGroup(-586735936);
                    Object rememberedValue22 = composer28.rememberedValue();
                    Composer.Companion companion9 = Composer.Companion;
                    if (rememberedValue22 == companion9.getEmpty()) {
                        rememberedValue22 = new ActionLambda(19);
                        composer28.updateRememberedValue(rememberedValue22);
                    }
                    Function0 function012 = (Function0) rememberedValue22;
                    Object rememberReplaceGroupValue19 = OutlinedHelpers.rememberedValueInNewGroup(composer28, -586734906);
                    if (rememberReplaceGroupValue19 == companion9.getEmpty()) {
                        rememberReplaceGroupValue19 = new IndexedUnitCallback(21);
                        composer28.updateRememberedValue(rememberReplaceGroupValue19);
                    }
                    Function1 function117 = (Function1) rememberReplaceGroupValue19;
                    composer28.endReplaceGroup();
                    // Defaults mask 120 is bits 3 to 6, defaulting the fourth through seventh
                    // arguments (null, false, false, null). Change mask 432 gives slot value 3 to
                    // the two callbacks.
                    ZbStandardCardKt.ZbStandardCard(cardData4, function012, function117, null, false, false, null, composer28, 432, 120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer28.skipToGroupEnd();
                    break;
                }
                break;
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Number) obj2).intValue();
                if ((intValue29 & 3) != 2 || !composer29.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-368040922, intValue29, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbStandardCardKt.lambda-2.<anonymous> (ZbStandardCard.kt:279)");
                    }
                    CardData cardData5 = ZbStandardCardKt.getCardData();
                    composer29.startReplaceGroup(920823041);
                    Object rememberedValue23 = composer29.rememberedValue();
                    Composer.Companion companion10 = Composer.Companion;
                    if (rememberedValue23 == companion10.getEmpty()) {
                        rememberedValue23 = new ActionLambda(20);
                        composer29.updateRememberedValue(rememberedValue23);
                    }
                    Function0 function013 = (Function0) rememberedValue23;
                    Object rememberReplaceGroupValue20 = OutlinedHelpers.rememberedValueInNewGroup(composer29, 920824071);
                    if (rememberReplaceGroupValue20 == companion10.getEmpty()) {
                        rememberReplaceGroupValue20 = new IndexedUnitCallback(22);
                        composer29.updateRememberedValue(rememberReplaceGroupValue20);
                    }
                    Function1 function118 = (Function1) rememberReplaceGroupValue20;
                    composer29.endReplaceGroup();
                    // Supplies a three-element tag list as the seventh argument, so defaults mask
                    // 56 (bits 3 to 5) defaults only the fourth to sixth arguments. Change mask
                    // 1573296 adds slot value 3 for that list alongside the two callbacks.
                    ZbStandardCardKt.ZbStandardCard(cardData5, function013, function118, null, false, false, CollectionsKt__CollectionsKt.listOf(new String[]{"\u653f\u5e9c", "\u884c\u52a8", "\u4fdd\u62a4"}), composer29, 1573296, 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer29.skipToGroupEnd();
                    break;
                }
                break;
            // Handles index 29 and any other value not matched above. It renders the standard card
            // with no-image data; otherwise it matches index 27.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Number) obj2).intValue();
                if ((intValue30 & 3) != 2 || !composer30.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-949303800, intValue30, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbStandardCardKt.lambda-3.<anonymous> (ZbStandardCard.kt:292)");
                    }
                    CardData cardDataNoImage3 = ZbStandardCardKt.getCardDataNoImage();
                    composer30.startReplaceGroup(-1866583742);
                    Object rememberedValue24 = composer30.rememberedValue();
                    Composer.Companion companion11 = Composer.Companion;
                    if (rememberedValue24 == companion11.getEmpty()) {
                        rememberedValue24 = new ActionLambda(21);
                        composer30.updateRememberedValue(rememberedValue24);
                    }
                    Function0 function014 = (Function0) rememberedValue24;
                    Object rememberReplaceGroupValue21 = OutlinedHelpers.rememberedValueInNewGroup(composer30, -1866582712);
                    if (rememberReplaceGroupValue21 == companion11.getEmpty()) {
                        rememberReplaceGroupValue21 = new IndexedUnitCallback(23);
                        composer30.updateRememberedValue(rememberReplaceGroupValue21);
                    }
                    Function1 function119 = (Function1) rememberReplaceGroupValue21;
                    composer30.endReplaceGroup();
                    // Masks 432 and 120 match index 27 because only the card data differs, and
                    // that argument's slot is 0 in both.
                    ZbStandardCardKt.ZbStandardCard(cardDataNoImage3, function014, function119, null, false, false, null, composer30, 432, 120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer30.skipToGroupEnd();
                    break;
                }
                break;
        }
        // Every branch reaches this line. Unit.INSTANCE is the Kotlin result for a function that
        // returns nothing, and it is needed because Function2.invoke returns Object.
        return Unit.INSTANCE;
    }

    /**
     * Each field is one shared instance. Since an instance holds only its final index, every
     * caller can reuse it.
     */
    public static final ComposableLambdaHolder zbShortVideoCardLambda1 = new ComposableLambdaHolder(25);

    public static final ComposableLambdaHolder zbSmallHeadlineCardLambda1 = new ComposableLambdaHolder(26);

    public static final ComposableLambdaHolder zbStandardCardLambda1 = new ComposableLambdaHolder(27);

    public static final ComposableLambdaHolder zbStandardCardLambda2 = new ComposableLambdaHolder(28);

    /**
     * Index 29 has no case of its own and is served by the default branch.
     */
    public static final ComposableLambdaHolder zbStandardCardLambda3 = new ComposableLambdaHolder(29);

    /**
     * The fields are not in index order. The value passed to the constructor, not the field's
     * position, selects the body.
     */
    public static final ComposableLambdaHolder articleListLoadingPlaceholderLambda1 = new ComposableLambdaHolder(0);

    public static final ComposableLambdaHolder authorCardLambda1 = new ComposableLambdaHolder(1);

    public static final ComposableLambdaHolder authorCardLambda2 = new ComposableLambdaHolder(2);

    public static final ComposableLambdaHolder endOfArticleListingViewLambda1 = new ComposableLambdaHolder(3);

    public static final ComposableLambdaHolder loadMoreItemLambda1 = new ComposableLambdaHolder(4);

    public static final ComposableLambdaHolder loadMoreItemLambda2 = new ComposableLambdaHolder(5);

    /**
     * The ticker bodies at indexes 6 and 7 are the only ones that pass Function2 callbacks besides
     * the banner bodies at 20 and 21.
     */
    public static final ComposableLambdaHolder newsTickerLambda1 = new ComposableLambdaHolder(6);

    public static final ComposableLambdaHolder newsTickerTabletLambda1 = new ComposableLambdaHolder(7);

    public static final ComposableLambdaHolder noNetworkToastLambda1 = new ComposableLambdaHolder(8);

    public static final ComposableLambdaHolder trendingSegmentedControlLambda1 = new ComposableLambdaHolder(9);

    public static final ComposableLambdaHolder zbCarouselCardComponentLambda1 = new ComposableLambdaHolder(10);

    public static final ComposableLambdaHolder zbCarouselCardComponentLambda2 = new ComposableLambdaHolder(11);

    public static final ComposableLambdaHolder zbCarouselCardComponentLambda3 = new ComposableLambdaHolder(12);

    public static final ComposableLambdaHolder zbCarouselCardComponentLambda4 = new ComposableLambdaHolder(13);

    public static final ComposableLambdaHolder zbFeaturedSmallCardLambda1 = new ComposableLambdaHolder(14);

    public static final ComposableLambdaHolder zbFeaturedSmallCardLambda2 = new ComposableLambdaHolder(15);

    public static final ComposableLambdaHolder zbFeaturedSmallCardLambda3 = new ComposableLambdaHolder(16);

    public static final ComposableLambdaHolder zbFeaturedSmallCardLambda4 = new ComposableLambdaHolder(17);

    public static final ComposableLambdaHolder zbHorizontalThumbnailComponentLambda1 = new ComposableLambdaHolder(18);

    public static final ComposableLambdaHolder zbHorizontalThumbnailComponentLambda2 = new ComposableLambdaHolder(19);

    public static final ComposableLambdaHolder zbMobileBannerLambda1 = new ComposableLambdaHolder(20);

    public static final ComposableLambdaHolder zbMobileBannerTabletLambda1 = new ComposableLambdaHolder(21);

    public static final ComposableLambdaHolder zbRealtimeCardLambda1 = new ComposableLambdaHolder(22);

    public static final ComposableLambdaHolder zbRealtimeCardLambda2 = new ComposableLambdaHolder(23);

    /**
     * Across the 30 fields, each index from 0 to 29 is used exactly once.
     */
    public static final ComposableLambdaHolder zbSectionTitleLambda1 = new ComposableLambdaHolder(24);

}
