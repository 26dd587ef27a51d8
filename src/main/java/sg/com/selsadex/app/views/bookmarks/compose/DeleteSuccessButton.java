/*
 * Renders a text button whose click action is tied to the delete-success message. It is a
 * composable lambda that captures the view model, Android context, snackbar visibility state and
 * the list of deleted items. On each run it resolves the message string and remembers a
 * BookmarkActionHandler built from all captured values plus that string. It then hands the handler
 * to TextButton as the click action, with a shared label lambda. The handler is built on first
 * composition and rebuilt only when the view model, context or string differ from the last
 * composition.
 */
package sg.com.selsadex.app.views.bookmarks.compose;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.bookmark.BookmarksViewModel;

public final class DeleteSuccessButton implements Function2 {

    public final BookmarksViewModel viewModel;
    public final Context context;
    public final MutableState showSnackbar;
    public final SnapshotStateList deletedItems;

    public DeleteSuccessButton(BookmarksViewModel viewModel, Context context, MutableState showSnackbar,
            SnapshotStateList deletedItems) {
        this.viewModel = viewModel;
        this.context = context;
        this.showSnackbar = showSnackbar;
        this.deletedItems = deletedItems;
    }

    // invoke: (Composer?, Int) -> Unit
    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-549692704, intValue, -1, "sg.com.selsadex.app.views.bookmarks.compose.BookmarksScreen.<anonymous>.<anonymous>.<anonymous> (BookmarksScreen.kt:138)");
            }
            String stringResource = StringResources_androidKt.stringResource(AppResources.string.bookmark_delete_success, composer, 0);
            // The replace group gives the remembered handler a stable slot, so later runs read
            // back the same value.
            composer.startReplaceGroup(-1104741386);
            // The non-short-circuit | makes all three checks run, since each one also stores its
            // input for the next comparison. showSnackbar and deletedItems are not compared, so
            // the handler keeps the instances it was built with until one of the three checked
            // inputs changes.
            boolean inputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(context) | composer.changed(stringResource);
            Object rememberedValue = composer.rememberedValue();
            // The empty marker means nothing has been remembered yet, which is the case on first
            // composition.
            if (inputsChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new BookmarkActionHandler(showSnackbar, viewModel, deletedItems, context, stringResource);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            Function2 label = ComposableSingletons$BookmarksScreenKt.INSTANCE.getLambda_1$app_prodOfficialZbRelease();
            int i = 805306368;
            ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, label, composer, i, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
