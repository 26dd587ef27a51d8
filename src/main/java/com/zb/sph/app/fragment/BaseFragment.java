package com.zb.sph.app.fragment;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's pager fragments, which track a page only while the user sees it.
 */
public class BaseFragment extends Fragment {

    /** The page is the pager's current one and is resumed. */
    protected boolean isUserVisible() {
        return getUserVisibleHint() && isResumed();
    }

    /** The page's view exists and the page is the pager's current one. */
    protected boolean isCreatedAndVisible() {
        return getView() != null && getUserVisibleHint();
    }

    /** Page hits are sent only for the page the user sees. */
    protected boolean isTrackingEnabled() {
        return isUserVisible();
    }
}
