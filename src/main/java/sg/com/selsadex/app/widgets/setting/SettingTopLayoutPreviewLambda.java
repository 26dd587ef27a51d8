/*
 * Draws the settings top layout once with fixed sample values, so it can be shown without real
 * user data, listeners or a modifier. As a singleton Function2 it takes a Composer and an int of
 * change flags. It skips the whole body when Compose reports nothing to redo, and otherwise wraps
 * the single SettingTopLayout call in an optional trace event.
 */
package sg.com.selsadex.app.widgets.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.data.source.remote.GamificationUser;
import sg.com.selsadex.appbt.model.SettingItem;
import sg.com.selsadex.app.views.bnavigation.account.GamificationUiState;
import sg.com.selsadex.loginmodule.external.data.SubscriberType;
import sg.com.selsadex.loginmodule.external.data.UserType;
import sg.com.selsadex.appbt.domains.enums.SettingsType;
import sg.com.selsadex.commonutil.UiElementIdentifier;
import android.view.View;
import java.util.Locale;

public final class SettingTopLayoutPreviewLambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final SettingTopLayoutPreviewLambda INSTANCE = new SettingTopLayoutPreviewLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        final int changed = ((Number) changedObject).intValue();
        // Skips only when the low two bits of the flags equal 2 and the composer allows skipping;
        // for example changed 2 gives 2 & 3 = 2 and may skip, while changed 3 gives 3 and runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(288640767, changed, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingTopLayoutKt.lambda-3.<anonymous> (SettingTopLayout.kt:293)");
            }
            // Sample data: a paid digital subscriber with gamification points
            SettingTopLayoutKt.SettingTopLayout(new SettingItem(0, SettingsType.DEFAULT, "user@mail.example", "", UiElementIdentifier.EMPTY, false, false, 0.0f, "", 0, 0, SettingItem.SubStatus.LOGGED_OUT, UserType.PAID, View.GONE, "", "", "", Locale.getDefault(), SubscriberType.DIGITAL, 0), null, 0, null, null,
                    new GamificationUiState(new GamificationUser("", 999, 0, 0, 0, 0, false), false, null, false, false), composer, 432, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
