/*
 * Draws a back-arrow icon as a shared composable lambda. A single INSTANCE renders a 20 dp icon
 * from the back drawable, uses the back string as its content description, and tints it with the
 * theme's secondary icon colour. The Composer and the change flags arrive as the two invoke
 * arguments. When the flags show nothing changed and the composer permits skipping, the earlier
 * output is kept instead of being drawn again.
 */
package sg.com.selsadex.app.views.bookmarks.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.theme.AppTheme;

public final class BookmarkBackIcon implements Function2 {

    /**
     * The class holds no state, so one shared instance is enough.
     */
    public static final BookmarkBackIcon INSTANCE = new BookmarkBackIcon();

    // invoke: (Composer?, Int) -> Unit
    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // Trace markers bracket the body only while a composition trace is running, so the
            // begin and end calls must stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1263200505, intValue, -1, "sg.com.selsadex.app.views.bookmarks.compose.ComposableSingletons$BookmarkTopBarKt.lambda-1.<anonymous> (BookmarkTopBar.kt:55)");
            }
            Modifier iconModifier = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20));
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(AppResources.drawable.ic_back, composer, 0), StringResources_androidKt.stringResource(AppResources.string.back, composer, 0), iconModifier, AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getZaobao().getIconSecondaryDefault_0d7_KjU(), composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Moves the composer past this group and reuses what was drawn before, without
            // emitting the icon again.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
