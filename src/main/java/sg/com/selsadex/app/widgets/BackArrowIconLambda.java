/*
 * Draws the back arrow for a simple top bar as a stateless composable lambda shared through one
 * static INSTANCE. It uses a fixed left-arrow drawable, the localised back string as its content
 * description, and the theme's secondary icon colour, so it follows the current locale and theme
 * on each run.
 */
package sg.com.selsadex.app.widgets;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.theme.AppTheme;

public final class BackArrowIconLambda implements Function2 {
    public static final BackArrowIconLambda INSTANCE = new BackArrowIconLambda();

    public BackArrowIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        // Flags whose low two bits equal 2 mean the caller saw no change. With getSkipping true,
        // skipToGroupEnd keeps the slot table aligned without drawing or tracing.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(985275527, i, -1, "sg.com.selsadex.app.widgets.ComposableSingletons$SimpleTopBarKt.lambda-1.<anonymous> (SimpleTopBar.kt:67)");
        }
        // Changed 0 claims nothing is static, because the label and the colour are read from
        // composition on this call.
        IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(AppResources.drawable.ic_arrow_left, composer, 0), StringResources_androidKt.stringResource(AppResources.string.back, composer, 0), null, AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getZaobao().getIconSecondaryDefault_0d7_KjU(), composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
