/*
 * Renders the reading-settings row with SettingItemWithImage as a stateless lambda shared through
 * INSTANCE. A call that is not skipped resolves the reading title and fetches or creates a click
 * handler held in the composer. It passes a SettingItem with the arrow and reading drawables, plus
 * that handler, to SettingItemWithImage, inside a paired trace.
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

public final class ReadingSettingItemLambda implements Function2 {
    public static final ReadingSettingItemLambda INSTANCE = new ReadingSettingItemLambda();

    public ReadingSettingItemLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        // Bypassed only when the caller's flags report no change and the composer allows skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2135969951, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingItemWithImageKt.lambda-1.<anonymous> (SettingItemWithImage.kt:140)");
        }
        String stringResource = StringResources_androidKt.stringResource(AppResources.string.settings_reading, composer, 0);
        // Keyed replace group for the remembered handler; it must end before the row is drawn so
        // later slots stay aligned.
        composer.startReplaceGroup(-713481052);
        Object next = composer.rememberedValue();
        // Empty appears only on the first composition here. The new handler is stored, and
        // recompositions reuse the same instance. The int given to ClickActionHandler is passed as
        // it stands.
        if (next == Composer.Companion.getEmpty()) {
            next = new ClickActionHandler(16);
            composer.updateRememberedValue(next);
        }
        composer.endReplaceGroup();
        // The title, the empty description and both drawables are the row's own; the rest are
        // SettingItem's defaults. Changed 48 marks the handler static.
        SettingItemWithImageKt.SettingItemWithImage(new SettingItem(0, SettingsType.DEFAULT, stringResource, "", UiElementIdentifier.EMPTY, false, false, 0.0f, "", AppResources.drawable.ic_settings_arrow_right, AppResources.drawable.ic_settings_reading, SettingItem.SubStatus.LOGGED_OUT, UserType.LOGGED_OUT, View.GONE, "", "", "", Locale.getDefault(), SubscriberType.NON, 0), (Function0) next, null, composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
