/*
 * Captures a view model and a boolean so a toggle can be applied later without arguments. Kinds 0
 * and 1 pass the boolean to updateEPaperAutoDownload or updateShinMinAutoDownload on an
 * EpaperSettingsViewModel; any other kind treats the view model as an AccountViewModel.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sg.com.selsadex.app.views.bnavigation.account.AccountViewModel;
import sg.com.selsadex.app.views.bnavigation.account.ActionType;

public final class SettingToggleAction implements Function0 {
    public final int kind;
    /**
     * Cast per kind at invoke time, so a view model of the wrong class throws ClassCastException
     * only when the action runs.
     */
    public final ViewModel viewModel;
    public final boolean enabled;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        boolean z = this.enabled;
        ViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                ((EpaperSettingsViewModel) viewModel).updateEPaperAutoDownload(z);
                return Unit.INSTANCE;
            case 1:
                ((EpaperSettingsViewModel) viewModel).updateShinMinAutoDownload(z);
                return Unit.INSTANCE;
            default:
                AccountViewModel accountViewModel = (AccountViewModel) viewModel;
                // Clears the loading state first, then reports the chosen option to analytics and
                // reloads the settings list.
                accountViewModel.actionType.setValue(new ActionType.NotificationLoading(false));
                accountViewModel.analyticManager.sendPushNotificationOption(z);
                accountViewModel.loadSettingsItem();
                return Unit.INSTANCE;
        }
    }

    public SettingToggleAction(ViewModel viewModel, boolean z, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.enabled = z;
    }
}
