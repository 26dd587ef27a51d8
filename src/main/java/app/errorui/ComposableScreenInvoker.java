/*
 * Re-runs one chosen composable screen with the composer that invoke receives. Each of the eight
 * constructors fixes kind and stores that screen's arguments in the shared slots $arg1 to $arg3,
 * $modifier and $showButton. invoke then casts the slots back and forwards them to the screen.
 * What a slot holds depends on kind, so each constructor and its switch case must agree on which
 * argument goes where. Before each call, the saved flags are rebuilt with updateChangedFlags(x |
 * 1), and $$default goes through as the default mask except in kind 6.
 */
package app.errorui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.bookmarks.compose.BookmarkListingKt;
import sg.com.selsadex.app.views.compose.ZbFeaturedSmallCardKt;
import sg.com.selsadex.app.views.compose.ZbSmallHeadlineCardKt;
import sg.com.selsadex.app.views.compose.ZbStandardCardKt;
import sg.com.selsadex.app.views.error.GenericErrorMessagePageKt;
import sg.com.selsadex.app.views.giftarticle.compose.GiftArticleScreenKt;
import sg.com.selsadex.app.views.giftarticle.compose.GiftArticleViewsKt;
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededScreenKt;
import sg.com.selsadex.platformdata.models.cards.CardData;

// Recompose callback that re-invokes one of several screens, selected by kind.
// For kind 6, $$changed holds the first call argument and $$default the changed flags.
public final class ComposableScreenInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    /**
     * Untyped argument slots whose type depends on kind; for example, kind 2 keeps three Strings
     * in $arg3, $arg1 and $arg2, while kind 7 keeps a SnapshotStateList, a Function1 and a
     * Function2 in $arg1, $arg2 and $arg3.
     */
    public final Object $arg1;
    public final Object $arg2;
    public final Object $arg3;
    /**
     * Holds a Modifier for every kind except 6, where it carries the third Function0 and is cast
     * back to Function0 in invoke.
     */
    public final Object $modifier;
    public final boolean $showButton;
    /**
     * Set to 0 through 7 by the constructors only, so kind 7 is the one value that reaches the
     * default branch of invoke.
     */
    public final int kind;

    /**
     * Kind 0 keeps the two callbacks in $arg1 and $arg2 and the String in $arg3, matching the
     * argument order of case 0.
     */
    public ComposableScreenInvoker(Function0 function0, Function0 function02, Modifier modifier, boolean z, String str, int i, int i2) {
        this.kind = 0;
        this.$arg1 = function0;
        this.$arg2 = function02;
        this.$modifier = modifier;
        this.$showButton = z;
        this.$arg3 = str;
        this.$$changed = i;
        this.$$default = i2;
    }

    public ComposableScreenInvoker(boolean z, List list, List list2, Modifier modifier, Function2 function2, int i, int i2) {
        this.kind = 1;
        this.$showButton = z;
        this.$arg1 = list;
        this.$arg2 = list2;
        this.$modifier = modifier;
        this.$arg3 = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Kind 2 keeps the first String in $arg3 and the next two in $arg1 and $arg2, so case 2 reads
     * $arg3, $arg1, $arg2 to restore the call order.
     */
    public ComposableScreenInvoker(Modifier modifier, String str, String str2, String str3, boolean z, int i, int i2) {
        this.kind = 2;
        this.$modifier = modifier;
        this.$arg3 = str;
        this.$arg1 = str2;
        this.$arg2 = str3;
        this.$showButton = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    public ComposableScreenInvoker(CardData cardData, boolean z, Function0 function0, Function0 function02, Modifier modifier, int i, int i2) {
        this.kind = 3;
        this.$arg3 = cardData;
        this.$showButton = z;
        this.$arg1 = function0;
        this.$arg2 = function02;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Kind 4 keeps the CardData in $arg2, the list in $arg3 and the callback in $arg1; case 4
     * casts each slot back to the matching type.
     */
    public ComposableScreenInvoker(CardData cardData, boolean z, Modifier modifier, List list, Function0 function0, int i, int i2) {
        this.kind = 4;
        this.$arg2 = cardData;
        this.$showButton = z;
        this.$modifier = modifier;
        this.$arg3 = list;
        this.$arg1 = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    public ComposableScreenInvoker(boolean z, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, int i, int i2) {
        this.kind = 5;
        this.$showButton = z;
        this.$arg1 = function0;
        this.$arg2 = function02;
        this.$arg3 = function03;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Kind 6 stores its leading int in $$changed and its flags in $$default, and puts the third
     * callback in $modifier, since there is no Modifier argument.
     */
    public ComposableScreenInvoker(int i, boolean z, String str, Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.kind = 6;
        this.$$changed = i;
        this.$showButton = z;
        this.$arg3 = str;
        this.$arg1 = function0;
        this.$arg2 = function02;
        this.$modifier = function03;
        this.$$default = i2;
    }

    /**
     * Kind 7 keeps the state list, the Function1 and the Function2 in $arg1, $arg2 and $arg3,
     * which the default branch reads in that order.
     */
    public ComposableScreenInvoker(SnapshotStateList snapshotStateList, boolean z, Modifier modifier, Function1 function1, Function2 function2, int i, int i2) {
        this.kind = 7;
        this.$arg1 = snapshotStateList;
        this.$showButton = z;
        this.$modifier = modifier;
        this.$arg2 = function1;
        this.$arg3 = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Modifier modifier;
        Object obj2;
        Object obj3;
        Object obj4;
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // Computed once from $$changed for all kinds, with bit 1 forced on before
        // updateChangedFlags; kinds 6 and 7 compute their own value again below.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        switch (this.kind) {
            case 0:
                GenericErrorMessagePageKt.GenericErrorMessagePage((Function0) this.$arg1, (Function0) this.$arg2, (Modifier) this.$modifier, this.$showButton, (String) this.$arg3, composer2, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            case 1:
                BookmarkListingKt.BookmarksListing(this.$showButton, (List) this.$arg1, (List) this.$arg2, (Modifier) this.$modifier, (Function2) this.$arg3, composer2, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            case 2:
                ZbFeaturedSmallCardKt.TitleCategoryAndDate((Modifier) this.$modifier, (String) this.$arg3, (String) this.$arg1, (String) this.$arg2, this.$showButton, composer2, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            case 3:
                ZbSmallHeadlineCardKt.ZbSmallHeadlineCard((CardData) this.$arg3, this.$showButton, (Function0) this.$arg1, (Function0) this.$arg2, (Modifier) this.$modifier, composer2, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            case 4:
                CardData cardData = ZbStandardCardKt.cardData;
                // The CardData slot is $arg2 here, not $arg3 as in kind 3, because the kind 4
                // constructor stores it there.
                ZbStandardCardKt.DrawZbStandardCard((CardData) this.$arg2, this.$showButton, (Modifier) this.$modifier, (List) this.$arg3, (Function0) this.$arg1, composer2, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            case 5:
                GiftArticleScreenKt.GiftArticleRegisterUserView(this.$showButton, (Function0) this.$arg1, (Function0) this.$arg2, (Function0) this.$arg3, (Modifier) this.$modifier, composer2, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            case 6:
                obj2 = this.$arg3;
                obj3 = this.$arg1;
                obj4 = this.$arg2;
                // Kind 6 replaces the shared flags because its flags live in $$default, and this
                // call takes no separate default mask.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
                GiftArticleViewsKt.GiftArticleSubscriberHasQuotaView(this.$$changed, this.$showButton, (String) obj2, (Function0) obj3, (Function0) obj4, (Function0) this.$modifier, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                obj2 = this.$arg1;
                obj3 = this.$arg2;
                obj4 = this.$arg3;
                modifier = (Modifier) this.$modifier;
                // Same computation as before the switch, from $$changed | 1, so kind 7 ends up
                // with the value the other kinds use.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                QuotaExceededScreenKt.ConfirmationDialogView((SnapshotStateList) obj2, this.$showButton, modifier, (Function1) obj3, (Function2) obj4, composer2, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
