/*
 * Routes a click on an account top-layout view to one method of the holder's settings listener,
 * chosen by the action code fixed at construction; codes 0 to 4 each have their own case and any
 * other code calls horoscopeClicked.
 */
package callbacks2;

import android.view.View;

import sg.com.selsadex.app.views.bnavigation.account.LoyaltyEntryFrom;
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener;
import sg.com.selsadex.app.views.bnavigation.account.viewholders.BaseTopLayoutViewHolder;

public final class SettingsClickListener implements View.OnClickListener {

    private static final int SETTINGS = 0;
    private static final int SUBSCRIBE = 1;
    private static final int BOOKMARKS = 2;
    private static final int PROPERTY = 3;
    private static final int REDEMPTION = 4;

    public final int action;
    public final BaseTopLayoutViewHolder holder;

    public SettingsClickListener(BaseTopLayoutViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read from the holder at click time, and every branch does nothing while
        // it is null.
        OnSettingsClickListener listener = holder.settingsClickListener;
        switch (action) {
            // Settings and subscribe clicks pass the holder's layout position as it is at click
            // time.
            case SETTINGS:
                if (listener != null) {
                    listener.clicked(holder.getLayoutPosition());
                }
                break;

            // The default case sits between other cases but still only catches codes outside 0 to
            // 4.
            default:
                if (listener != null) {
                    listener.horoscopeClicked();
                }
                break;

            case PROPERTY:
                if (listener != null) {
                    listener.propertyClicked();
                }
                break;

            case BOOKMARKS:
                if (listener != null) {
                    listener.bookmarkClicked();
                }
                break;

            case SUBSCRIBE:
                if (listener != null) {
                    listener.subscribeClicked(holder.getLayoutPosition());
                }
                break;

            case REDEMPTION:
                if (listener != null) {
                    // Redemption clicks name the redemption mall as the loyalty entry point.
                    listener.rewardsClicked(LoyaltyEntryFrom.REDEMPTION_MALL);
                }
                break;
        }
    }
}
