/*
 * Renders the become-subscriber login row with SettingItemWithImage as a stateless lambda shared
 * through INSTANCE. A call that is not skipped resolves a title and a message string, then fetches
 * or creates a click handler inside a replace group. It passes a SettingItem carrying both
 * strings, the arrow and account drawables, and the handler to SettingItemWithImage, all inside a
 * paired trace.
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

public final class LoginSettingItemLambda implements Function2 {
    public static final LoginSettingItemLambda INSTANCE = new LoginSettingItemLambda();

    public LoginSettingItemLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object callFinalComposer, Object itIsBroken) {
        invoke((Composer) callFinalComposer, ((Number) itIsBroken).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int i) {
        // With unchanged flags and a composer that may skip, the two strings are not resolved and
        // the handler slot is left untouched.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1681982309, i, -1, "sg.com.selsadex.app.widgets.setting.ComposableSingletons$SettingItemWithImageKt.lambda-2.<anonymous> (SettingItemWithImage.kt:156)");
        }
        String title = StringResources_androidKt.stringResource(AppResources.string.become_subscriber, composer, 0);
        String message = StringResources_androidKt.stringResource(AppResources.string.settings_login, composer, 0);
        // The replace group keys the remembered slot, so the handler keeps its place even if code
        // around it changes which slots exist.
        composer.startReplaceGroup(794086309);
        Object next = composer.rememberedValue();
        // Only the first composition sees Empty and creates the handler; later calls return the
        // stored instance, so the row receives the same lambda each time. The int given to
        // ClickActionHandler is used as it stands.
        if (next == Composer.Companion.getEmpty()) {
            next = new ClickActionHandler(17);
            composer.updateRememberedValue(next);
        }
        composer.endReplaceGroup();
        // Both strings and both drawables are the row's own; every other field is SettingItem's
        // default. Changed 48 marks the handler static.
        SettingItemWithImageKt.SettingItemWithImage(new SettingItem(0, SettingsType.DEFAULT, title, message, UiElementIdentifier.EMPTY, false, false, 0.0f, "", AppResources.drawable.ic_settings_arrow_right, AppResources.drawable.ic_settings_account, SettingItem.SubStatus.LOGGED_OUT, UserType.LOGGED_OUT, View.GONE, "", "", "", Locale.getDefault(), SubscriberType.NON, 0), (Function0) next, null, composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
