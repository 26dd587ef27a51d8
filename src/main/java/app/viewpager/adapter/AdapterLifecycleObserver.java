/*
 * Calls the controller's b with false on every lifecycle event of the observed owner, whatever the
 * event is, and stays registered afterwards.
 */
package app.viewpager.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.b_2;

public final class AdapterLifecycleObserver implements LifecycleEventObserver {

    public final b_2 controller;

    public AdapterLifecycleObserver(b_2 controller) {
        this.controller = controller;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        this.controller.b(false);
    }
}
