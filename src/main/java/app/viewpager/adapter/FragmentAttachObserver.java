/*
 * Acts as a lifecycle observer that waits until the adapter's b field no longer reports saved
 * state. It then unregisters itself and hands the view holder to the adapter's j method, but only
 * if the holder's view is attached to a window.
 */
package app.viewpager.adapter;

import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

public final class FragmentAttachObserver implements LifecycleEventObserver {

    public final FragmentStateAdapter adapter;

    public final FragmentViewHolder holder;

    public FragmentAttachObserver(FragmentStateAdapter fragmentStateAdapter, FragmentViewHolder fragmentViewHolder) {
        this.adapter = fragmentStateAdapter;
        this.holder = fragmentViewHolder;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        FragmentStateAdapter fragmentStateAdapter = this.adapter;
        // While the state is saved the observer stays registered, so the next lifecycle event
        // tries again.
        if (fragmentStateAdapter.b.isStateSaved()) {
            return;
        }
        // Removed before the attach check, so it runs at most once, even when the view is detached
        // and j is skipped.
        lifecycleOwner.getLifecycle().removeObserver(this);
        FragmentViewHolder fragmentViewHolder = this.holder;
        // Casts itemView to FrameLayout, so the holder's item view must be one.
        if (ViewCompat.isAttachedToWindow((FrameLayout) fragmentViewHolder.itemView)) {
            fragmentStateAdapter.j(fragmentViewHolder);
        }
    }
}
