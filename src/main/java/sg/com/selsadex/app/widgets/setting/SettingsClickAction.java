/*
 * Turns a stored action code into a single call on an OnSettingsClickListener, so one class serves
 * several click targets in the settings layout. Each invoke reads the code fixed at construction
 * and returns Unit whether or not a call was made.
 */
package sg.com.selsadex.app.widgets.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sg.com.selsadex.app.views.bnavigation.account.LoyaltyEntryFrom;
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener;

/**
 * Click handler: 1 = redemption mall, 2 = bookmark dialog, otherwise loyalty points.
 */
public final class SettingsClickAction implements Function0<Unit> {
    public final int action;
    /**
     * May be null; every branch checks it first and then does nothing, so a click without a
     * listener is ignored.
     */
    public final OnSettingsClickListener listener;

    public SettingsClickAction(final OnSettingsClickListener listener, final int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public final Unit invoke() {
        switch (this.action) {
            // The default branch and case 0 do the same thing, so codes 0, 3 or -1 all open
            // rewards from loyalty points.
            default: {
                if (this.listener != null) {
                    this.listener.rewardsClicked(LoyaltyEntryFrom.LOYALTY_POINTS);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (this.listener != null) {
                    this.listener.rewardsClicked(LoyaltyEntryFrom.REDEMPTION_MALL);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if (this.listener != null) {
                    this.listener.showBookmarkDialog();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                if (this.listener != null) {
                    this.listener.rewardsClicked(LoyaltyEntryFrom.LOYALTY_POINTS);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
