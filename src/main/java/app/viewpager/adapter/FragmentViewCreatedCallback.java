/*
 * Waits for one given fragment's view to be created, then unregisters itself from the
 * FragmentManager and passes the new view and the container to FragmentStateAdapter.a.
 */
package app.viewpager.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentViewCreatedCallback extends FragmentManager.FragmentLifecycleCallbacks {

    public final FragmentStateAdapter adapter;

    public final Fragment targetFragment;

    public final FrameLayout container;

    public FragmentViewCreatedCallback(FragmentStateAdapter fragmentStateAdapter, Fragment fragment, FrameLayout frameLayout) {
        this.adapter = fragmentStateAdapter;
        this.targetFragment = fragment;
        this.container = frameLayout;
    }

    @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
    public final void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view, Bundle bundle) {
        // Compared by identity, so views created for any other fragment are ignored and the
        // callback stays registered until the target's view arrives.
        if (fragment == this.targetFragment) {
            // Unregistering before the call means a later view creation for the same fragment no
            // longer reaches this callback.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
            FragmentStateAdapter.a(view, this.container);
        }
    }
}
