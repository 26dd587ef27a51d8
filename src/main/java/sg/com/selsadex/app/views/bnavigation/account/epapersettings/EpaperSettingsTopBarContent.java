/*
 * Renders the top bar for the e-paper settings content: a SimpleTopBar titled with the
 * epaper_settings_title string and wired to the stored back callback.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.R;
import sg.com.selsadex.app.widgets.SimpleTopBarKt;

public final class EpaperSettingsTopBarContent implements Function2 {
    public final Function0 onBack;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Function0 function0 = this.onBack;
        // Same skip rule as the other composable lambdas: when the low two bits of the flags are 2
        // and the composer may skip, the previous bar is kept via skipToGroupEnd.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2089837725, intValue, -1, "sg.com.selsadex.app.views.bnavigation.account.epapersettings.EpaperSettingsContent.<anonymous> (EpaperSettingsScreen.kt:93)");
            }
            // Only the title, the stored callback and the composer get real values; the remaining
            // arguments are null, zero or false.
            SimpleTopBarKt.SimpleTopBar_njYn8yo(StringResources_androidKt.stringResource(R.string.epaper_settings_title, composer, 0), null, 0L, 0L, null, false, null, function0, composer, 0, 126);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public EpaperSettingsTopBarContent(Function0 function0) {
        this.onBack = function0;
    }
}
