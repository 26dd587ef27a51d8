package sg.com.selsadex.app.widgets.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.data.source.remote.GamificationUser;
import sg.com.selsadex.appbt.model.SettingItem;
import sg.com.selsadex.app.views.bnavigation.account.GamificationUiState;
import sg.com.selsadex.loginmodule.external.data.SubscriberType;
import sg.com.selsadex.platformdata.enums.UserType;

/**
 * Stateless body showing the top layout for a registered user with gamification state.
 */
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
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1778234009, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingTopLayoutKt.lambda-2.<anonymous> (SettingTopLayout.kt:272)");
        }
        // Mask 782331 also keeps the title at argument 2. GamificationUser mask 125 keeps only
        // 999, and GamificationUiState mask 30 keeps only the user. Call mask 24 leaves the state
        // argument passed.
        SettingTopLayoutKt.SettingTopLayout(new SettingItem(0, null, "user@mail.example", null, null, false, false, 0.0f, null, 0, 0, null, UserType.REGISTERED, 0, null, null, null, null, SubscriberType.NON, 0, 782331, null), null, 0, null, null, new GamificationUiState(new GamificationUser(null, 999, 0, 0, 0, 0, false, 125, null), false, null, false, false, 30, null), composer, 432, 24);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
