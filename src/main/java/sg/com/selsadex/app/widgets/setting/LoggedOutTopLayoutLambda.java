/*
 * Shows the settings top layout for a signed-out sample. A SettingItem is built with the
 * LOGGED_OUT user type and empty strings, and is passed to SettingTopLayout with every optional
 * argument left to its defaults. The skip path and the draw path are the two branches of one
 * if/else.
 */
package sg.com.selsadex.app.widgets.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.appbt.model.SettingItem;
import sg.com.selsadex.loginmodule.external.data.SubscriberType;
import sg.com.selsadex.loginmodule.external.data.UserType;
import sg.com.selsadex.appbt.domains.enums.SettingsType;
import sg.com.selsadex.commonutil.UiElementIdentifier;
import android.view.View;
import java.util.Locale;

public final class LoggedOutTopLayoutLambda implements Function2 {
    public static final LoggedOutTopLayoutLambda INSTANCE = new LoggedOutTopLayoutLambda();

    public LoggedOutTopLayoutLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        // Because the branches are exclusive, traceEventEnd runs only on the path where
        // traceEventStart could have run.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-71014760, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingTopLayoutKt.lambda-1.<anonymous> (SettingTopLayout.kt:257)");
            }
            // Only arguments 12 and 18, the user and subscriber types, are set; the rest are
            // SettingItem's defaults. Changed 432 is 48 plus 384, marking the null and 0 static;
            // mask 56 defaults arguments 3 to 5.
            SettingTopLayoutKt.SettingTopLayout(new SettingItem(0, SettingsType.DEFAULT, "", "", UiElementIdentifier.EMPTY, false, false, 0.0f, "", 0, 0, SettingItem.SubStatus.LOGGED_OUT, UserType.LOGGED_OUT, View.GONE, "", "", "", Locale.getDefault(), SubscriberType.NON, 0), null, 0, null, null, null, composer, 432, 56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
