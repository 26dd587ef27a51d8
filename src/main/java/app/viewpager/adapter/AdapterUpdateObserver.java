/*
 * Calls the controller's b with true on any adapter data change, while the lifecycle and page
 * callbacks pass false.
 */
package app.viewpager.adapter;

import androidx.viewpager2.adapter.b_2;

public final class AdapterUpdateObserver extends AbstractDataChangeObserver {

    public final b_2 controller;

    public AdapterUpdateObserver(b_2 controller) {
        this.controller = controller;
    }

    @Override // app.viewpager.adapter.AbstractDataChangeObserver
    public final void onChanged() {
        this.controller.b(true);
    }
}
