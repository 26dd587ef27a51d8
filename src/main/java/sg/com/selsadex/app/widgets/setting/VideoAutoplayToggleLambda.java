package sg.com.selsadex.app.widgets.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.appbt.model.SettingItem;

/**
 * Stateless body for the video autoplay toggle row.
 */
public final class VideoAutoplayToggleLambda implements Function2 {
    public static final VideoAutoplayToggleLambda INSTANCE = new VideoAutoplayToggleLambda();

    public VideoAutoplayToggleLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        // Low bits equal to 2 with a skipping composer mean nothing needs redrawing, so the group
        // is jumped over.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1575940528, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingItemWithToggleKt.lambda-2.<anonymous> (SettingItemWithToggle.kt:146)");
            }
            // Same mask 1047451 as the notifications row, so both true values at arguments 5 and 6
            // are taken. Call mask 6 defaults the second and third arguments.
            SettingItemWithToggleKt.SettingItemWithToggle(new SettingItem(0, null, StringResources_androidKt.stringResource(AppResources.string.video_autoplay, composer, 0), null, null, true, true, 0.0f, null, 0, AppResources.drawable.ic_settings_video_autoplay, null, null, 0, null, null, null, null, null, 0, 1047451, null), null, null, composer, 0, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
