package sg.com.selsadex.app.widgets.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.appbt.model.SettingItem;

/**
 * Stateless body showing the toggle row with only a title set.
 */
public final class ToggleItemPreviewLambda implements Function2 {
    public static final ToggleItemPreviewLambda INSTANCE = new ToggleItemPreviewLambda();

    public ToggleItemPreviewLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2034239426, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingItemWithToggleKt.lambda-3.<anonymous> (SettingItemWithToggle.kt:161)");
            }
            // Mask 1048539 clears only bits 2 and 5, so the second false and the 0 icon are
            // ignored and take their defaults. Call mask 6 defaults the two trailing arguments.
            SettingItemWithToggleKt.SettingItemWithToggle(new SettingItem(0, null, StringResources_androidKt.stringResource(AppResources.string.notifications, composer, 0), null, null, false, false, 0.0f, null, 0, 0, null, null, 0, null, null, null, null, null, 0, 1048539, null), null, null, composer, 0, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
