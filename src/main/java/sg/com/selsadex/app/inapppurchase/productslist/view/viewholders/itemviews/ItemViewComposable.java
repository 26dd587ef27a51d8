/*
 * Replays one of four composables with four captured arguments, chosen by variant: a formatted
 * product price, a permission confirmation dialog, author name text, or the search content body.
 * The arguments are stored as Object and cast back to each callee's parameter types only at invoke
 * time. The constructor caller must therefore pass values whose types and order match the chosen
 * variant. Before dispatch, the saved change mask gets its force bit set.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import sg.com.selsadex.app.utils.dialog.PermissionDialogKt;
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsAuthorLayoutKt;
import sg.com.selsadex.app.views.details.listeners.AuthorClickListener;
import sg.com.selsadex.app.views.search.compose.SearchUiState;
import sg.com.selsadex.app.views.search.compose.components.SearchContentKt;

public final class ItemViewComposable implements Function2<Composer, Integer, Unit> {
    // Selects which composable is restarted with the captured arguments.
    public final int variant;
    /**
     * Untyped slots. For variant 0 the first three are Strings and the fourth is the Function3
     * passed to FormattedProductPrice.
     */
    public final Object $first;
    public final Object $second;
    public final Object $third;
    public final Object $fourth;
    public final int $$changed;

    public ItemViewComposable(Object first, Object second, Object third, Object fourth, int i, int variant) {
        this.variant = variant;
        this.$first = first;
        this.$second = second;
        this.$third = third;
        this.$fourth = fourth;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        // A null Integer would throw when unboxed here.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Any variant other than 0, 1 or 2, including negative values, falls to SearchContentBody.
        // A wrong type in a slot fails with ClassCastException at this point, not at construction.
        switch (this.variant) {
            case 0:
                InAppPurchaseProductItemKt.FormattedProductPrice((String) this.$first, (String) this.$second, (String) this.$third, (Function3) this.$fourth, composer, updateChangedFlags);
                return;
            case 1:
                PermissionDialogKt.PermissionConfirmationDialog((String) this.$first, (String) this.$second, (Integer) this.$third, (Function0) this.$fourth, composer, updateChangedFlags);
                return;
            case 2:
                ArticleDetailsAuthorLayoutKt.AuthorNamesText((AnnotatedString) this.$first, (List) this.$second, (AuthorClickListener) this.$third, (Modifier) this.$fourth, composer, updateChangedFlags);
                return;
            default:
                SearchContentKt.SearchContentBody((SearchUiState) this.$first, (Function1) this.$second, (Function0) this.$third, (Function0) this.$fourth, composer, updateChangedFlags);
        }
    }
}
