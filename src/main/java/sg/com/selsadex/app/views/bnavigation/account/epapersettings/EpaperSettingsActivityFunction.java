/*
 * Wraps an activity as a no-argument function whose behaviour depends on kind: 0 returns a Koin
 * parameters holder containing the activity, and any other value finishes the activity and returns
 * Unit.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class EpaperSettingsActivityFunction implements Function0 {
    public final int kind;
    public final EpaperSettingsActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EpaperSettingsActivity epaperSettingsActivity = this.activity;
        switch (this.kind) {
            case 0:
                EpaperSettingsActivity.Companion companion = EpaperSettingsActivity.Companion;
                return ParametersHolderKt.parametersOf(epaperSettingsActivity);
            default:
                // EpaperSettingsComposable creates this with kind 1 as the screen's close
                // callback.
                epaperSettingsActivity.finish();
                return Unit.INSTANCE;
        }
    }

    public EpaperSettingsActivityFunction(EpaperSettingsActivity epaperSettingsActivity, int i) {
        this.kind = i;
        this.activity = epaperSettingsActivity;
    }
}
