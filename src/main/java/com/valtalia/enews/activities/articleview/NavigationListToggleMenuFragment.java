package com.valtalia.enews.activities.articleview;

import android.app.Fragment;
import android.app.FragmentManager;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

/**
 * Gets its view and menu through the generated NavigationListToggleMenuFragment_ ("filler" layout,
 * "navigationlisttoggle" menu): its menu item shows or hides the host's article list.
 */
@EFragment(resName = "filler")
@OptionsMenu(resName = "navigationlisttoggle")
public class NavigationListToggleMenuFragment extends Fragment {

    @OptionsItem
    public void navigationListToggleSelected() {
        FragmentManager manager = getFragmentManager();
        Fragment list = manager == null ? null : manager.findFragmentById(com.valtalia.lib.enews.R.id.articleListFragment);
        if (list == null) {
            return;
        }
        if (list.isHidden()) {
            manager.beginTransaction().show(list).commit();
        } else {
            manager.beginTransaction().hide(list).commit();
        }
    }
}
