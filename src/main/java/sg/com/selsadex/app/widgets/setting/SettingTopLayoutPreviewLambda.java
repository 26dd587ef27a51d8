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
 * Stateless preview body kept as one shared instance. It draws SettingTopLayout from fixed sample
 * values and never reads outside state.
 */
public final class SettingTopLayoutPreviewLambda implements Function2 {
    public static final SettingTopLayoutPreviewLambda INSTANCE = new SettingTopLayoutPreviewLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        final int changed = ((Number) changedObject).intValue();
        // Low two bits equal to 2 mean no argument changed. If the composer is also skipping, the
        // group is skipped whole and nothing is drawn or traced.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end sit under the same check so that each started event gets its
            // end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(288640767, changed, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingTopLayoutKt.lambda-3.<anonymous> (SettingTopLayout.kt:293)");
            }
            // Sample data: a paid digital subscriber with gamification points
            SettingTopLayoutKt.SettingTopLayout(new SettingItem(0, null, "user@mail.example", null, null, false, false,
                    0.0F, null, 0, 0, null, UserType.PAID, 0, null, null, null, null, SubscriberType.DIGITAL, 0, 782331,
                    null), null, 0, null, null,
                    new GamificationUiState(new GamificationUser(null, 999, 0, 0, 0, 0, false, 125, null), false, null,
                    false, false, 30, null), composer, 432, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Kotlin function types must return Unit, so Unit.INSTANCE is returned, not null.
        return Unit.INSTANCE;
    }
}
