/*
 * Defers a toggle on the listener's account view model: kind 0 calls onAutoDownloadToggle and any
 * other kind calls onNotificationToggle, each always with true regardless of current state.
 */
package sg.com.selsadex.app.views.bnavigation.account.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingToggleCallback implements Function0 {
    public final int kind;
    public final SettingClickListener listener;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SettingClickListener settingClickListener = this.listener;
        switch (this.kind) {
            case 0:
                // The view model is read from the listener when invoked, not when constructed.
                settingClickListener.accountViewModel.onAutoDownloadToggle(true);
                return Unit.INSTANCE;
            default:
                settingClickListener.accountViewModel.onNotificationToggle(true);
                return Unit.INSTANCE;
        }
    }

    public SettingToggleCallback(SettingClickListener settingClickListener, int i) {
        this.kind = i;
        this.listener = settingClickListener;
    }
}
