/*
 * Shows the settings top layout for a signed-in sample. Each call that is not skipped builds a new
 * SettingItem with the REGISTERED user type and a title, plus a GamificationUiState wrapping a
 * user with a coin count. It passes both to SettingTopLayout between a trace start and end.
 * Nothing is remembered across recompositions.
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

public final class LoggedInTopLayoutLambda implements Function2 {
    public static final LoggedInTopLayoutLambda INSTANCE = new LoggedInTopLayoutLambda();

    public LoggedInTopLayoutLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        // Skipping needs both an unchanged-flags result from the caller and the composer's
        // permission; otherwise the item and state are rebuilt.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1778234009, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingTopLayoutKt.lambda-2.<anonymous> (SettingTopLayout.kt:272)");
        }
        // The item also has a title at argument 2. The gamification user has only its 999 coins,
        // and the state only the user; the rest are their defaults. Call mask 24 leaves the state
        // argument passed.
        SettingTopLayoutKt.SettingTopLayout(new SettingItem(0, SettingsType.DEFAULT, "user@mail.example", "", UiElementIdentifier.EMPTY, false, false, 0.0f, "", 0, 0, SettingItem.SubStatus.LOGGED_OUT, UserType.REGISTERED, View.GONE, "", "", "", Locale.getDefault(), SubscriberType.NON, 0), null, 0, null, null, new GamificationUiState(new GamificationUser("", 999, 0, 0, 0, 0, false), false, null, false, false), composer, 432, 24);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
