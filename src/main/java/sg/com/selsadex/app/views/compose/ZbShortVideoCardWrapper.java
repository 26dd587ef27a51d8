/*
 * Captures all arguments of one ZbShortVideoCard call so Compose can re-run the whole card when
 * its scope is invalidated. On invoke it casts the composer and sets bit 0 on the stored changed
 * flags via updateChangedFlags. It then calls ZbShortVideoCard again with every captured value in
 * the same order, with extraFlags unchanged.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import sg.com.selsadex.platformdata.models.cards.CardData;

/**
 * Recomposition restart lambda that forwards all arguments to ZbShortVideoCard.
 */
public final class ZbShortVideoCardWrapper implements Function2 {

    /**
     * The list reference is stored as given and passed back on each restart.
     */
    public final List<CardData> items;
    public final Function0<Unit> onClick;
    public final Function3<Integer, Boolean, Long, Unit> onFirstAction;
    public final Function3<Integer, Boolean, Long, Unit> onSecondAction;
    public final Function3<Integer, Boolean, Long, Unit> onThirdAction;
    public final Function4<CardData, Boolean, Integer, Long, Unit> onItemAction;
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean showBadge;
    /**
     * Changed bits of the original call; bit 0 is added only when forwarding, not stored here.
     */
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Constructor parameters follow the field order. This is also the order ZbShortVideoCard
     * expects before composer and the two flag ints.
     */
    public ZbShortVideoCardWrapper(List<CardData> items, Function0<Unit> onClick,
                           Function3<Integer, Boolean, Long, Unit> onFirstAction,
                           Function3<Integer, Boolean, Long, Unit> onSecondAction,
                           Function3<Integer, Boolean, Long, Unit> onThirdAction,
                           Function4<CardData, Boolean, Integer, Long, Unit> onItemAction,
                           Modifier modifier, String title, String subtitle,
                           boolean showBadge, int changedFlags, int extraFlags) {
        this.items = items;
        this.onClick = onClick;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onItemAction = onItemAction;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.showBadge = showBadge;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    @SuppressWarnings("UnusedDeclaration")
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // Example: stored changedFlags 0 becomes 0 | 1 = 1. Bit 0 forces the restarted card to
        // recompose rather than skip, and updateChangedFlags adjusts the other bits.
        int newChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Every captured field is forwarded in declaration order, so adding a parameter means
        // adding a field, a constructor argument and a position here.
        ZbShortVideoCardKt.ZbShortVideoCard(items, onClick, onFirstAction, onSecondAction, onThirdAction, onItemAction, modifier, title, subtitle, showBadge, composer, newChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
