/*
 * Replays a BookmarkListingCard call with ten captured arguments plus the Compose masks each time
 * Compose invokes it with a composer, so the card can recompose on its own. The fields are
 * declared in alphabetical order, but invoke reads them back in the order the card's parameters
 * expect. The changed mask is forced and adjusted before use, and the default mask is passed
 * through untouched.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BookmarkListingCardContent implements Function2 {
    public final boolean bookmarked;
    public final int changedFlags;
    public final int defaultFlags;
    public final boolean editing;
    public final String imageUrl;
    public final ComposeItemType itemType;
    public final String link;
    public final Modifier modifier;
    public final Function1 onClick;
    public final int position;
    public final String subtitle;
    public final String title;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit forces the rerun to execute. updateChangedFlags converts the captured mask
        // for the restarted call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BookmarkListingCardKt.BookmarkListingCard(this.position, this.title, this.subtitle, this.imageUrl, this.modifier, this.link, this.bookmarked, this.editing, this.itemType, this.onClick, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Parameter order mirrors the BookmarkListingCard call in invoke, so adding or moving a
     * parameter means changing both places in step.
     */
    public BookmarkListingCardContent(int position, String title, String subtitle, String imageUrl, Modifier modifier, String link, boolean bookmarked, boolean editing, ComposeItemType itemType, Function1 onClick, int changedFlags, int defaultFlags) {
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.modifier = modifier;
        this.link = link;
        this.bookmarked = bookmarked;
        this.editing = editing;
        this.itemType = itemType;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
