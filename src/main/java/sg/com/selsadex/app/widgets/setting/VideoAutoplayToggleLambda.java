/*
 * Renders the video-autoplay toggle row with SettingItemWithToggle as a stateless lambda shared
 * through INSTANCE. A call that is not skipped builds a SettingItem with the localised autoplay
 * title, the autoplay icon and both boolean flags true. It passes that item to
 * SettingItemWithToggle between a trace start and end, leaving the remaining arguments to their
 * defaults.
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
        // Skipping needs both unchanged flags and the composer's permission. The else branch holds
        // all the drawing and tracing.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1575940528, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingItemWithToggleKt.lambda-2.<anonymous> (SettingItemWithToggle.kt:146)");
            }
            // As the notifications row, with true at both arguments 5 and 6. Call mask 6 defaults
            // the second and third arguments.
            SettingItemWithToggleKt.SettingItemWithToggle(new SettingItem(0, SettingsType.DEFAULT, StringResources_androidKt.stringResource(AppResources.string.video_autoplay, composer, 0), "", UiElementIdentifier.EMPTY, true, true, 0.0f, "", 0, AppResources.drawable.ic_settings_video_autoplay, SettingItem.SubStatus.LOGGED_OUT, UserType.LOGGED_OUT, View.GONE, "", "", "", Locale.getDefault(), SubscriberType.NON, 0), null, null, composer, 0, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
