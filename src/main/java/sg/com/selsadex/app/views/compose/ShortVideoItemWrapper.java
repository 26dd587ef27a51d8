/*
 * Captures every argument of one ShortVideoItem call so Compose can re-run that item when its
 * scope is invalidated. invoke takes the Composer it is given and sets bit 0 on the stored changed
 * flags through updateChangedFlags. It then passes all captured values back in their original
 * order, with extraFlags forwarded unchanged.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import sg.com.selsadex.platformdata.models.cards.CardData;

/**
 * Internal ShortVideoItem wrapper. Self-invoked for recomposition scope.
 */
public final class ShortVideoItemWrapper implements Function2 {

    /**
     * Fields are final and set once, so each restart repeats the exact arguments of the call that
     * created this wrapper. New arguments need a new instance.
     */
    public final int position;
    public final CardData card;
    public final Function3<Integer, Boolean, Long, Unit> onFirstAction;
    public final Function3<Integer, Boolean, Long, Unit> onSecondAction;
    public final Function3<Integer, Boolean, Long, Unit> onThirdAction;
    public final boolean selected;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function4<CardData, Boolean, Integer, Long, Unit> onItemAction;
    public final int changedFlags;
    public final int extraFlags;

    public ShortVideoItemWrapper(int position, CardData card,
                         Function3<Integer, Boolean, Long, Unit> onFirstAction,
                         Function3<Integer, Boolean, Long, Unit> onSecondAction,
                         Function3<Integer, Boolean, Long, Unit> onThirdAction,
                         boolean selected, Modifier modifier, boolean enabled,
                         Function4<CardData, Boolean, Integer, Long, Unit> onItemAction,
                         int changedFlags, int extraFlags) {
        this.position = position;
        this.card = card;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.selected = selected;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onItemAction = onItemAction;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    @SuppressWarnings("UnusedDeclaration")
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // Example: stored changedFlags 4 gives 4 | 1 = 5 before updateChangedFlags. Bit 0 makes
        // the re-run call recompose instead of skipping.
        int newChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order must match the ShortVideoItem parameter list, with composer, the new
        // flags and extraFlags last.
        ZbShortVideoCardKt.ShortVideoItem(position, card, onFirstAction, onSecondAction, onThirdAction, selected, modifier, enabled, onItemAction, composer, newChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
