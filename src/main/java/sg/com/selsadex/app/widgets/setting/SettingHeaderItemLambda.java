package sg.com.selsadex.app.widgets.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.appbt.domains.enums.SettingsType;
import sg.com.selsadex.appbt.model.SettingItem;

/**
 * Stateless body rendering one header row with fixed sample text.
 */
public final class SettingHeaderItemLambda implements Function2 {
    public static final SettingHeaderItemLambda INSTANCE = new SettingHeaderItemLambda();

    public SettingHeaderItemLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-406179408, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingHeaderItemKt.lambda-1.<anonymous> (SettingHeaderItem.kt:60)");
        }
        // Mask 1015800 clears only bits 0, 1, 2 and 15, so the id, HEADER type, title and subtitle
        // are taken and every other field defaults. Call mask 2 defaults the second argument.
        SettingHeaderItemKt.SettingHeaderItem(new SettingItem(0, SettingsType.HEADER, "常用功能", null, null, false, false, 0.0f, null, 0, 0, null, null, 0, null, "Subtitle", null, null, null, 0, 1015800, null), null, composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
