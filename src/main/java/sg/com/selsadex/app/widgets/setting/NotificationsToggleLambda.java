/*
 * Renders the notifications toggle row with SettingItemWithToggle as a stateless lambda shared
 * through INSTANCE. A call that is not skipped builds a SettingItem with the localised
 * notifications title, the notification icon and a true first flag. It hands that item to
 * SettingItemWithToggle between a trace start and end. No handler is remembered; the toggle's
 * callbacks are left to their defaults.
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

public final class NotificationsToggleLambda implements Function2 {
    public static final NotificationsToggleLambda INSTANCE = new NotificationsToggleLambda();

    public NotificationsToggleLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        // The skip branch and the draw branch exclude each other, so a skipped call opens no trace
        // event and builds no item.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1594787803, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingItemWithToggleKt.lambda-1.<anonymous> (SettingItemWithToggle.kt:131)");
            }
            // The title, true, false and the icon are the row's own; the rest are SettingItem's
            // defaults. Call mask 6 defaults the second and third arguments.
            SettingItemWithToggleKt.SettingItemWithToggle(new SettingItem(0, SettingsType.DEFAULT, StringResources_androidKt.stringResource(AppResources.string.notifications, composer, 0), "", UiElementIdentifier.EMPTY, true, false, 0.0f, "", 0, AppResources.drawable.ic_settings_notification, SettingItem.SubStatus.LOGGED_OUT, UserType.LOGGED_OUT, View.GONE, "", "", "", Locale.getDefault(), SubscriberType.NON, 0), null, null, composer, 0, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
