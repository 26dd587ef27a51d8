/*
 * Renders the open-source licence row with SettingItemWithImage as a stateless lambda shared
 * through INSTANCE. On a call that is not skipped it resolves the licence title, reuses or creates
 * a click handler held in the composer, and passes a SettingItem plus that handler to
 * SettingItemWithImage. Tracing wraps the whole body when a trace is active.
 */
package sg.com.selsadex.app.widgets.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.AppResources;
import sg.com.selsadex.appbt.model.SettingItem;
import sg.com.selsadex.app.views.search.compose.components.ClickActionHandler;
import sg.com.selsadex.appbt.domains.enums.SettingsType;
import sg.com.selsadex.commonutil.UiElementIdentifier;
import sg.com.selsadex.loginmodule.external.data.UserType;
import android.view.View;
import java.util.Locale;
import sg.com.selsadex.loginmodule.external.data.SubscriberType;

public final class LicenseSettingItemLambda implements Function2 {
    public static final LicenseSettingItemLambda INSTANCE = new LicenseSettingItemLambda();

    public LicenseSettingItemLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        // When the flags report no change and skipping is allowed, the body is bypassed and the
        // group end is reached directly.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1691451573, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingItemWithImageKt.lambda-3.<anonymous> (SettingItemWithImage.kt:172)");
        }
        String stringResource = StringResources_androidKt.stringResource(AppResources.string.open_source_license, composer, 0);
        // Keyed replace group around the remembered handler; its end must follow before the row is
        // drawn.
        composer.startReplaceGroup(-1993316762);
        Object next = composer.rememberedValue();
        // Only the first composition finds Empty and builds the handler; later runs reuse the
        // stored instance. The value given to ClickActionHandler is taken as given.
        if (next == Composer.Companion.getEmpty()) {
            next = new ClickActionHandler(18);
            composer.updateRememberedValue(next);
        }
        composer.endReplaceGroup();
        // Unlike the reading row, the description is SettingItem's default. The 0 icon is passed
        // as given.
        SettingItemWithImageKt.SettingItemWithImage(new SettingItem(0, SettingsType.DEFAULT, stringResource, "", UiElementIdentifier.EMPTY, false, false, 0.0f, "", AppResources.drawable.ic_settings_arrow_right, 0, SettingItem.SubStatus.LOGGED_OUT, UserType.LOGGED_OUT, View.GONE, "", "", "", Locale.getDefault(), SubscriberType.NON, 0), (Function0) next, null, composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
