/*
 * Renders a plain toggle row with SettingItemWithToggle as a stateless lambda shared through
 * INSTANCE. It uses the notifications title with no icon and both flags false. The skip and draw
 * paths are the two branches of one if/else, and drawing happens inside a paired trace.
 */
package sg.com.selsadex.app.widgets.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.appbt.model.SettingItem;
import sg.com.selsadex.appbt.domains.enums.SettingsType;
import sg.com.selsadex.commonutil.UiElementIdentifier;
import sg.com.selsadex.loginmodule.external.data.UserType;
import android.view.View;
import java.util.Locale;
import sg.com.selsadex.loginmodule.external.data.SubscriberType;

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
        // Taken only when the flags report no change and skipping is allowed; the else branch then
        // never runs.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2034239426, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingItemWithToggleKt.lambda-3.<anonymous> (SettingItemWithToggle.kt:161)");
            }
            // Only the title and the false at argument 5 are the row's own; the rest are
            // SettingItem's defaults. Call mask 6 defaults the two trailing arguments.
            SettingItemWithToggleKt.SettingItemWithToggle(new SettingItem(0, SettingsType.DEFAULT, StringResources_androidKt.stringResource(AppResources.string.notifications, composer, 0), "", UiElementIdentifier.EMPTY, false, false, 0.0f, "", 0, 0, SettingItem.SubStatus.LOGGED_OUT, UserType.LOGGED_OUT, View.GONE, "", "", "", Locale.getDefault(), SubscriberType.NON, 0), null, null, composer, 0, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
