/*
 * Re-runs one of four small composables that each take a callback, a Modifier and a String. Either
 * constructor sets kind from its last int and stores the same three arguments, only in a different
 * parameter order. invoke passes them back with the composer, flags rebuilt from $$changed | 1 and
 * $$default as the default mask. Argument order for each call is set by the switch case, not by
 * the constructor used.
 */
package app.errorui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.error.GenericErrorMessagePageKt;
import sg.com.selsadex.app.views.giftarticle.compose.GiftArticleButtonsKt;
import sg.com.selsadex.app.views.giftarticle.compose.GiftArticleLayoutsKt;
import sg.com.selsadex.app.views.search.compose.components.SearchChipItemKt;

// Recompose callback that re-invokes one of several composables, selected by kind.
public final class ErrorAndCardComposableInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $text;
    /**
     * Values 0, 1 and 2 select a named case; any other value runs SearchChipItem.
     */
    public final int kind;

    public ErrorAndCardComposableInvoker(Function0 function0, Modifier modifier, String str, int i, int i2, int i3) {
        this.kind = i3;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$text = str;
        this.$$changed = i;
        this.$$default = i2;
    }

    public ErrorAndCardComposableInvoker(String str, Function0 function0, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.$text = str;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // Shared by all four cases; bit 1 is forced on before updateChangedFlags derives the flags
        // for the re-invoked call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        switch (this.kind) {
            case 0:
                GenericErrorMessagePageKt.GenericErrorAnnotatedText(this.$onClick, this.$modifier, this.$text, composer2, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            case 1:
                GiftArticleButtonsKt.GiftArticleSubscribeButton(this.$onClick, this.$modifier, this.$text, composer2, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 and the default case pass the text before the callback, unlike kinds 0
                // and 1, which put it last.
                GiftArticleLayoutsKt.GiftArticleDialogBottomInfo(this.$text, this.$onClick, this.$modifier, composer2, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            default:
                SearchChipItemKt.SearchChipItem(this.$text, this.$onClick, this.$modifier, composer2, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
