/*
 * Holds the arguments of one composable call and re-runs that call when Compose invokes it with a
 * Composer, so the composable can restart with the same inputs. The variant field chooses which of
 * fourteen composables is called. The slots first through fourth are cast to that composable's
 * parameter types in its own order, and changed and defaults are passed along. Each branch derives
 * the changed mask anew from the captured one and returns Unit.INSTANCE.
 */
package app.compose.lambdas2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import sg.com.selsadex.app.data.source.remote.SearchAutoCompleteData;
import sg.com.selsadex.app.inapppurchase.productslist.view.ProductListScreenKt;
import sg.com.selsadex.app.inapppurchase.productslist.view.ProductListViewModel;
import sg.com.selsadex.app.reorderablemenu.TitleItemKt;
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuColors;
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuDimensions;
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuTypography;
import sg.com.selsadex.app.reorderablemenu.theme.ThemeKt;
import sg.com.selsadex.app.views.bnavigation.ArticleFeedClickListeners;
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener;
import sg.com.selsadex.app.views.bnavigation.account.readingsettings.ReadingSettingsScreenKt;
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfScreenKt;
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfView;
import sg.com.selsadex.app.views.bookmarks.OnViewListener;
import sg.com.selsadex.app.views.bookmarks.compose.BookmarksScreenKt;
import sg.com.selsadex.app.views.compose.ZbStandardTabletCardKt;
import sg.com.selsadex.app.views.login.usecase.DisplayingDialogUseCase;
import sg.com.selsadex.app.views.search.compose.components.AutoCompleteScreenKt;
import sg.com.selsadex.app.views.search.compose.components.HotKeywordsSectionKt;
import sg.com.selsadex.bookmark.BookmarksViewModel;
import sg.com.selsadex.composescreen.component.compose.IconButtonArrayFrameKt;
import sg.com.selsadex.composescreen.component.compose.SectionTitleFrameKt;
import sg.com.selsadex.loginmodule.callbacks.QuotaExceededListener;
import sg.com.selsadex.loginmodule.usecase.startlogin.LoginComposeValues;
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.ConnectedSessionSelection;
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededScreenKt;
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.QuotaExceededViewModel;
import sg.com.selsadex.platformdata.models.cards.CardData;

/**
 * Implements Function2 so an instance can be stored and called as a two-argument lambda taking a
 * Composer and an Integer; all fields are final, so the captured call cannot change after
 * construction.
 */
public final class ScreenLambda implements Function2 {
    /**
     * Four untyped argument slots whose meaning depends only on variant: first is a colors object
     * for variant 0 but a view model for variant 1, and a wrong type shows up only as a
     * ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Changed mask captured from the original call; invoke ORs 1 into it before each re-run, so 0
     * becomes 1 and 6 becomes 7, and that result goes through updateChangedFlags.
     */
    public final int changed;
    /**
     * Default mask, passed through untouched as the last argument of every target composable.
     */
    public final int defaults;
    /**
     * Selects the target: 0 to 12 each map to their own case, and every other value, including 13
     * and negatives, falls to SectionTitleFrame.
     */
    public final int variant;

    /**
     * Arguments are stored as given with no type checks, so a mismatch between variant and the
     * slots is found only when invoke casts them.
     */
    public ScreenLambda(Object first, Object second, Object third, Object fourth, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Re-invokes the composable selected by variant with the captured arguments.
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every branch takes the same three steps: cast the Composer, unbox the second argument,
        // which throws ClassCastException if it is not an Integer, and call the target with the
        // recomputed changed mask.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Computed on each call rather than stored, so every re-run starts from the
                // captured mask with bit 0 set; for example, changed 4 gives 5 before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The slot fourth is the theme's content lambda, cast to Function2, so the theme
                // wraps whatever composable was captured there.
                ThemeKt.ReorderableMenuTheme((ReorderableMenuColors) this.first, (ReorderableMenuTypography) this.second, (ReorderableMenuDimensions) this.third, (Function2) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here fourth is the Modifier; the argument positions differ for each target, so a
                // new variant must follow its own composable's parameter order.
                ProductListScreenKt.ProductListScreen((ProductListViewModel) this.first, (OnViewListener) this.second, (DisplayingDialogUseCase) this.third, (Modifier) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The slots first to third are three separate Function0 callbacks; swapping them
                // when building the instance would wire each action to the wrong callback with no
                // type error, since all three share one type.
                ProductListScreenKt.AdditionalInfo((Function0) this.first, (Function0) this.second, (Function0) this.third, (Modifier) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The slots second and third are both Strings, so their order matters in the same
                // way; fourth is a composable slot.
                TitleItemKt.TitleItem((Modifier) this.first, (String) this.second, (String) this.third, (Function2) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ReadingSettingsScreenKt.ReadingSettingsScreen((List) this.first, (Function0) this.second, (OnSettingsClickListener) this.third, (Modifier) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DownloadedPdfScreenKt.DownloadedPdfScreen((DownloadedPdfView.State) this.first, (Function0) this.second, (Function1) this.third, (Modifier) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike most branches, the Modifier sits in third and a view model in fourth.
                BookmarksScreenKt.BookmarksScreen((OnViewListener) this.first, (ArticleFeedClickListeners) this.second, (Modifier) this.third, (BookmarksViewModel) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ZbStandardTabletCardKt.ZbStandardTabletCard((CardData) this.first, (Modifier) this.second, (String) this.third, (Function1) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Like variant 0, this branch takes no Modifier; fourth is a List.
                AutoCompleteScreenKt.AutoCompleteItem((SearchAutoCompleteData) this.first, (Function0) this.second, (String) this.third, (List) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HotKeywordsSectionKt.HotKeywordsSection((List) this.first, (Function1) this.second, (Modifier) this.third, (Function0) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The Modifier is in second, with the view model and LoginComposeValues after it.
                QuotaExceededScreenKt.QuotaExceededScreen((QuotaExceededListener) this.first, (Modifier) this.second, (QuotaExceededViewModel) this.third, (LoginComposeValues) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // LoginComposeValues sits in second here but in fourth for variant 10, so the two
                // variants are not interchangeable.
                QuotaExceededScreenKt.RowItem((ConnectedSessionSelection) this.first, (LoginComposeValues) this.second, (Modifier) this.third, (Function0) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The slots third and fourth are a horizontal arrangement and a vertical
                // alignment, passed straight through.
                IconButtonArrayFrameKt.IconButtonArrayFrame((List) this.first, (Modifier) this.second, (Arrangement.Horizontal) this.third, (Alignment.Vertical) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Catch-all for any variant outside 0 to 12; second to fourth are three Function3
            // slots, so they carry the same ordering risk noted for variant 2.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SectionTitleFrameKt.SectionTitleFrame((Modifier) this.first, (Function3) this.second, (Function3) this.third, (Function3) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
