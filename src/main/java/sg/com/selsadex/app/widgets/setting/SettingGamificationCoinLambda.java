/*
 * Draws the gamification coin setting with no inputs of its own, as a stateless lambda shared
 * through INSTANCE. A call that is not skipped makes a single SettingGamificationCoin call between
 * trace events.
 */
package sg.com.selsadex.app.widgets.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingGamificationCoinLambda implements Function2 {
    public static final SettingGamificationCoinLambda INSTANCE = new SettingGamificationCoinLambda();

    public SettingGamificationCoinLambda() {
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
            ComposerKt.traceEventStart(128486840, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingGamificationCoinKt.lambda-1.<anonymous> (SettingGamificationCoin.kt:57)");
        }
        // Mask 7 sets bits 0 to 2, so all three arguments are defaulted. The null, 0 and null are
        // placeholders, and SettingGamificationCoin uses its own defaults instead.
        SettingGamificationCoinKt.SettingGamificationCoin(null, 0, null, composer, 0, 7);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
