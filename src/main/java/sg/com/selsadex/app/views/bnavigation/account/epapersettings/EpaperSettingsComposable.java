/*
 * Supplies the composable content for the e-paper settings activity: kind 0 produces the settings
 * screen itself and any other kind calls the activity's EpaperSettingsApp. Both paths follow the
 * same Compose pattern: skip when allowed, otherwise run the body between optional trace events.
 * Kind 0 reads the view model and notification use case from the activity and gives
 * EpaperSettingsScreen a remembered close callback.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase;

public final class EpaperSettingsComposable implements Function2 {
    public final int kind;
    public final EpaperSettingsActivity activity;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        EpaperSettingsActivity epaperSettingsActivity = this.activity;
        switch (this.kind) {
            default:
                // Skips the body when the low two bits of the flags equal 2 and the composer
                // reports it may skip; flags 2 with skipping true jump to the group end, while
                // flags 3 or a non-skipping composer run the body.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Trace start and end are guarded by the same check, so they stay paired
                    // whether or not tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(904723900, intValue, -1, "sg.com.selsadex.app.views.bnavigation.account.epapersettings.EpaperSettingsActivity.onCreate.<anonymous> (EpaperSettingsActivity.kt:34)");
                    }
                    epaperSettingsActivity.EpaperSettingsApp(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 0:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2121594149, intValue, -1, "sg.com.selsadex.app.views.bnavigation.account.epapersettings.EpaperSettingsActivity.EpaperSettingsApp.<anonymous> (EpaperSettingsActivity.kt:41)");
                    }
                    EpaperSettingsViewModel epaperSettingsViewModel = EpaperSettingsActivity._access$getViewModel(epaperSettingsActivity);
                    RequestNotificationUseCase requestNotificationUseCase = EpaperSettingsActivity._access$getRequestNotificationUseCase(epaperSettingsActivity);
                    // The replace group scopes the remembered slot; the callback is rebuilt only
                    // when the slot is empty on first composition or a different activity instance
                    // is seen, so recompositions reuse one EpaperSettingsActivityFunction.
                    composer.startReplaceGroup(680184769);
                    boolean changedInstance = composer.changedInstance(epaperSettingsActivity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // Kind 1 makes the callback finish the activity.
                        rememberedValue = new EpaperSettingsActivityFunction(epaperSettingsActivity, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    EpaperSettingsScreenKt.EpaperSettingsScreen(epaperSettingsViewModel, requestNotificationUseCase, (Function0) rememberedValue, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public EpaperSettingsComposable(EpaperSettingsActivity epaperSettingsActivity, int i) {
        this.kind = i;
        this.activity = epaperSettingsActivity;
    }
}
