/*
 * Renders a settings section header with SettingHeaderItem as a stateless lambda shared through
 * INSTANCE. A call that is not skipped builds a SettingItem of type HEADER with a fixed title and
 * subtitle and passes it between a trace start and end. There is no click handler and no
 * remembered state.
 */
package sg.com.selsadex.app.widgets.setting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.appbt.domains.enums.SettingsType;
import sg.com.selsadex.appbt.model.SettingItem;
import sg.com.selsadex.commonutil.UiElementIdentifier;
import sg.com.selsadex.loginmodule.external.data.UserType;
import android.view.View;
import java.util.Locale;
import sg.com.selsadex.loginmodule.external.data.SubscriberType;

public final class SettingHeaderItemLambda implements Function2 {
    public static final SettingHeaderItemLambda INSTANCE = new SettingHeaderItemLambda();

    public SettingHeaderItemLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        // A skipped call returns before the header item is built, so no allocation happens on that
        // path.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Trace events are recorded only while a trace is active; the start here is matched by
            // the end after the call.
            ComposerKt.traceEventStart(-406179408, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingHeaderItemKt.lambda-1.<anonymous> (SettingHeaderItem.kt:60)");
        }
        // The id, HEADER type, title and subtitle are the header's own; every other field is
        // SettingItem's default. Call mask 2 defaults the second argument.
        SettingHeaderItemKt.SettingHeaderItem(new SettingItem(0, SettingsType.HEADER, "常用功能", "", UiElementIdentifier.EMPTY, false, false, 0.0f, "", 0, 0, SettingItem.SubStatus.LOGGED_OUT, UserType.LOGGED_OUT, View.GONE, "", "Subtitle", "", Locale.getDefault(), SubscriberType.NON, 0), null, composer, 0, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
