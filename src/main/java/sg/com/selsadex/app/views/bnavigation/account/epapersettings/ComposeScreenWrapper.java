/*
 * Holds up to three arguments and a Compose changed-flags value, and when invoked with a Composer
 * calls one of seven composable functions chosen by kind. The slots first, second and third are
 * cast to each target's parameter types only at invoke time, so a constructor given the wrong
 * types fails later, with a ClassCastException when the wrapper runs. Three constructors fill the
 * slots: a general one that takes kind explicitly, and two that fix kind to 4 or 5 and arrange
 * their arguments so each call receives them in constructor order.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.data.source.remote.ArticleListingResponse;
import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase;
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener;
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.TextToSpeechPlaylistScreenKt;
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewDefaultImpl;
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewModel;
import sg.com.selsadex.app.views.giftarticle.compose.GiftArticleViewsKt;
import sg.com.selsadex.app.views.search.compose.SearchFilter;
import sg.com.selsadex.app.views.search.compose.components.SearchContentKt;

public final class ComposeScreenWrapper implements Function2 {
    /**
     * Selects the target composable: 0 to 5 each pick a named case, and any other value falls to
     * SearchResultsHeader.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Changed flags supplied at construction; invoke passes them on after setting the lowest bit.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Every case ORs 1 into the stored flags, setting the lowest bit, which Compose
                // reads as forcing the callee to recompose; updateChangedFlags then processes the
                // result before it is passed.
                EpaperSettingsScreenKt.EpaperSettingsScreen((EpaperSettingsViewModel) this.first, (RequestNotificationUseCase) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                EpaperSettingsScreenKt.EpaperSettingsContent((List) this.first, (OnSettingsClickListener) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                TextToSpeechPlaylistScreenKt.TextToSpeechPlaylistScreen((List) this.first, (Function2) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((ArticleDetailsFragmentViewDefaultImpl) this.first).ShoppingWidget((String) this.second, (ArticleDetailsFragmentViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                // The slots are read as third, first, second, matching how the kind-4 constructor
                // stored them, so the callee sees the three functions in constructor argument
                // order.
                GiftArticleViewsKt.GiftArticleRegisteredUserContentView((Function0) this.third, (Function0) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                // For kind 5 the call reads first, third, second; with the kind-5 constructor this
                // yields the throwable followed by its two functions in the order they were
                // passed.
                SearchContentKt.ErrorScreen((Throwable) this.first, (Function0) this.third, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SearchContentKt.SearchResultsHeader((ArticleListingResponse) this.first, (SearchFilter) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The last int is kind and the one before it is the changed flags, so (list, listener, onBack,
     * 0, 1) builds an EpaperSettingsContent call with flags 0.
     */
    public ComposeScreenWrapper(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    public ComposeScreenWrapper(Throwable th, Function0 function0, Function0 function02, int i) {
        this.kind = 5;
        this.first = th;
        this.third = function0;
        this.second = function02;
        this.changed = i;
    }

    public ComposeScreenWrapper(Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 4;
        this.third = function0;
        this.first = function02;
        this.second = function03;
        this.changed = i;
    }
}
