/*
 * Turns a settings view model into a no-argument reload action: it clears the notification loading
 * state on the view model's action stream and then calls load.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sg.com.selsadex.app.views.bnavigation.account.ActionType;

public final class EpaperSettingsReloadAction implements Function0 {
    public final int kind;
    public final EpaperSettingsViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EpaperSettingsViewModel epaperSettingsViewModel = this.viewModel;
        // Case 1 and every other kind run the same two steps, so kind does not change behaviour;
        // the loading value is set before load starts.
        switch (this.kind) {
            default:
                epaperSettingsViewModel.liveDataAction.setValue(new ActionType.NotificationLoading(false));
                epaperSettingsViewModel.load();
                return Unit.INSTANCE;
            case 1:
                epaperSettingsViewModel.liveDataAction.setValue(new ActionType.NotificationLoading(false));
                epaperSettingsViewModel.load();
                return Unit.INSTANCE;
        }
    }

    public EpaperSettingsReloadAction(EpaperSettingsViewModel epaperSettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = epaperSettingsViewModel;
    }
}
