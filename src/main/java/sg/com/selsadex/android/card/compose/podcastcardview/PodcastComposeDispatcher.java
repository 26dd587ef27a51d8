/*
 * Captures every argument of one composable call so that it can be replayed later through
 * invoke(Composer, Integer). Each constructor fixes kind and stores the arguments in the generic
 * slots primary through callback, plus modifier and the two flag words. invoke casts the slots
 * back to the types its target expects and calls that target with the stored flags. Slot meaning
 * therefore depends entirely on kind, so a constructor and its matching branch must agree on which
 * slot holds which argument.
 */
package sg.com.selsadex.android.card.compose.podcastcardview;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import sg.com.selsadex.app.reorderablemenu.ReorderableMenuKt;
import sg.com.selsadex.app.reorderablemenu.reorderable.ReorderableState;
import sg.com.selsadex.app.views.bnavigation.article.ArticleListScreenKt;
import sg.com.selsadex.app.views.bnavigation.article.ArticleListUiState;
import sg.com.selsadex.app.views.compose.AppIndicatorBadgeLabel;
import sg.com.selsadex.app.views.compose.AppIndicatorBadgeLabelKt;
import sg.com.selsadex.app.views.compose.ComposeItemType;
import sg.com.selsadex.app.views.compose.NewsTickerTabletKt;
import sg.com.selsadex.app.views.compose.ZbRealtimeCardKt;
import sg.com.selsadex.app.views.search.compose.components.AutoCompleteScreenKt;
import sg.com.selsadex.platformdata.models.cards.NewsTickerData;

/** Recomposition callback shared by several composables; {@code kind} selects which one is re-invoked. */
public final class PodcastComposeDispatcher implements Function2 {
    /**
     * Values 0 to 5 pick a specific target. Any other value, such as 6, reaches the default branch
     * and calls AutoCompleteScreen. Only the general constructor lets a caller choose this value.
     */
    public final int kind;
    /**
     * The same slot carries different types per kind. For example, primary holds a PodcastCardItem
     * for kind 0 but NewsTickerData for kind 4.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Modifier modifier;
    public final Object quaternary;
    /**
     * This is just the last generic slot. For kind 3 it holds an AppIndicatorBadgeLabel.Content,
     * and for kind 1 the Function4 item content.
     */
    public final Object callback;

    /**
     * Both masks come from the original call. changedFlags is adjusted before reuse, while
     * defaultFlags goes unchanged as the target's last argument.
     */
    public final int changedFlags, defaultFlags;
    
    /**
     * This general form suits kind 5 and the fallback. It stores a String in tertiary and a
     * Function1 in callback, which are exactly what both of those branches cast them to.
     */
    public PodcastComposeDispatcher(Object a, Object b, Modifier modifier, String c, Object d, Function1 e, int p1, int p2, int kind) {
        this.kind = kind;
        primary = a;
        secondary = b;
        this.modifier = modifier;
        tertiary = c;
        quaternary = d;
        callback = e;
        changedFlags = p1;
        defaultFlags = p2;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 makes the replayed call run its body instead of skipping. For example,
        // stored flags of 6 are handed over as updateChangedFlags(7).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        switch (kind) {
            case 5:
                ZbRealtimeCardKt.ZbRealtimeCard((String) primary, (String) secondary, modifier, (String) tertiary, (ComposeItemType) quaternary, (Function1) callback, composer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;

            case 4:
                // Here modifier is passed after all four callbacks, not in slot order.
                NewsTickerTabletKt.NewsTickerTablet((NewsTickerData) primary, (Function2) secondary, (Function2) tertiary, (Function1) quaternary, (Function1) callback, modifier, composer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;

            case 3:
                AppIndicatorBadgeLabelKt.AppIndicatorBadgeLabel(modifier, (String) primary, (AppIndicatorBadgeLabel.Size) secondary,
                        (AppIndicatorBadgeLabel.Usage) tertiary, (AppIndicatorBadgeLabel.Hierarchy) quaternary, (AppIndicatorBadgeLabel.Content) callback,
                        composer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;
            case 2:
                // The Function1 in quaternary goes before callback and modifier, while the
                // Function3 in tertiary comes last. This mirrors how the kind 2 constructor filled
                // them.
                ArticleListScreenKt.ArticleListScreen((ArticleListUiState) primary, (Function0) secondary,
                        (Function1) quaternary, (Function0) callback, modifier,
                        (Function3) tertiary, composer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;

            case 1:
                // tertiary is passed as a plain Object. quaternary may be an Integer or null,
                // because the cast to Integer accepts null.
                ReorderableMenuKt.ReorderableItem((LazyGridItemScope) primary, (ReorderableState) secondary, tertiary, modifier,
                        (Integer) quaternary, (Function4) callback,
                        composer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;

            case 0:
                // secondary holds the Function0, and the three Function3 slots follow in tertiary,
                // quaternary, callback order.
                PodcastCardViewKt.PodcastCardUICompose((PodcastCardItem) primary, modifier, (Function0) secondary,
                        (Function3) tertiary, (Function3) quaternary, (Function3) callback,
                        composer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;

            default:
                // This branch is reached for every kind outside 0 to 5.
                AutoCompleteScreenKt.AutoCompleteScreen((List) primary, (Function1) secondary, modifier,
                        (String) tertiary, (List) quaternary, (Function1) callback,
                        composer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;
        }
    }
    
    /**
     * The ticker data and its four callbacks fill primary through callback in order, and modifier
     * is kept apart. This matches the cast order in the kind 4 branch.
     */
    public PodcastComposeDispatcher(NewsTickerData p, Function2 f1, Function2 f2, Function1 f3, Function1 f4, Modifier m, int p1, int p2) {
        kind = 4;
        primary = p;
        secondary = f1;
        tertiary = f2;
        quaternary = f3;
        callback = f4;
        modifier = m;
        changedFlags = p1;
        defaultFlags = p2;
    }

    /**
     * The grid item is stored untyped in tertiary and its index in quaternary. Both are read back
     * unchanged by the kind 1 branch.
     */
    public PodcastComposeDispatcher(LazyGridItemScope itemScope, ReorderableState reorderableState, Object item, Modifier modifier, Integer index,
            Function4 itemContent,
            int p1, int p2) {
        kind = 1;
        primary = itemScope;
        secondary = reorderableState;
        tertiary = item;
        this.modifier = modifier;
        quaternary = index;
        callback = itemContent;
        changedFlags = p1;
        defaultFlags = p2;
    }
    
    /**
     * Here the modifier comes first, and the String label goes into primary, ahead of the four
     * badge descriptors.
     */
    public PodcastComposeDispatcher(Modifier modifier, String p, AppIndicatorBadgeLabel.Size s, AppIndicatorBadgeLabel.Usage u,
            AppIndicatorBadgeLabel.Hierarchy h, AppIndicatorBadgeLabel.Content c, int p1, int p2) {
        kind = 3;
        this.modifier = modifier;
        primary = p;
        secondary = s;
        tertiary = u;
        quaternary = h;
        callback = c;
        changedFlags = p1;
        defaultFlags = p2;
    }

    public PodcastComposeDispatcher(PodcastCardItem p, Modifier m, Function0 f, Function3 f2,
        Function3 f3,
        Function3 f4,
        int changed, int defaultFlags) {
        kind = 0;
        primary = p;
        modifier = m;
        secondary = f;
        tertiary = f2;
        quaternary = f3;
        callback = f4;
        changedFlags = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * function1 goes into quaternary and function3 into tertiary, not in parameter order. The kind
     * 2 branch reads them from those same slots, so both sides must change together.
     */
    public PodcastComposeDispatcher(ArticleListUiState arraylist, Function0 function0, Function1 function1,
                                 Function0 function02, Modifier modifier, Function3 function3,
                                 int changedFlags, int defaultFlags) {
        kind = 2;
        primary = arraylist;
        secondary = function0;
        quaternary = function1;
        callback = function02;
        this.modifier = modifier;
        tertiary = function3;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }


}
