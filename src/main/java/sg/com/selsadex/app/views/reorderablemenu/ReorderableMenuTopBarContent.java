/*
 * Draws the reorderable menu's top bar as a composable lambda. It shows a SimpleTopBar tagged for
 * tests and titled from the reorderable_appbar_title string. The bar uses the theme's header2
 * typography, and its back action calls onToolbarBackPressed on the held callbacks. The back
 * callback is remembered in the composition and rebuilt only when the callbacks instance changes
 * or nothing is stored yet.
 */
package sg.com.selsadex.app.views.reorderablemenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.widgets.SimpleTopBarKt;
import sg.com.selsadex.theme.AppTheme;

public final class ReorderableMenuTopBarContent implements Function2 {
    public final ReorderableMenuScreenCallbacks callbacks;

    public ReorderableMenuTopBarContent(ReorderableMenuScreenCallbacks reorderableMenuScreenCallbacks) {
        this.callbacks = reorderableMenuScreenCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped when the low two bits of the change mask equal 2 and the composer
        // allows skipping; skipToGroupEnd keeps the slot table in step.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(950597831, intValue, -1, "sg.com.selsadex.app.views.reorderablemenu.ReorderableMenuScreen.<anonymous>.<anonymous>.<anonymous> (ReorderableMenuScreen.kt:49)");
            }
            // The tag comes from ReorderableMenuTestTags, so UI tests can look the bar up by it.
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, ReorderableMenuTestTags.INSTANCE.getTOPBAR());
            String stringResource = StringResources_androidKt.stringResource(sg.com.selsadex.app.R.string.reorderable_appbar_title, composer, 0);
            TextStyle header2 = AppTheme.INSTANCE.getTypography(composer, AppTheme.$stable).getHeader2();
            // The replace group must be opened here and closed after the remember logic, or the
            // composer's group structure breaks.
            composer.startReplaceGroup(-1422281168);
            ReorderableMenuScreenCallbacks callbacks = this.callbacks;
            // changedInstance compares against the callbacks seen in the previous composition, so
            // a new callbacks object forces a new ReorderableMenuCallbackAction and the bar never
            // calls an old one.
            boolean changedInstance = composer.changedInstance(callbacks);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                // back navigation forwards to the screen callbacks
                rememberedValue = new ReorderableMenuCallbackAction(callbacks, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onBack = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // The two trailing ints are change and default masks, passed unchanged.
            SimpleTopBarKt.SimpleTopBar_njYn8yo(stringResource, modifier, 0L, 0L, null, false, header2, onBack, composer, 48, 60);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
