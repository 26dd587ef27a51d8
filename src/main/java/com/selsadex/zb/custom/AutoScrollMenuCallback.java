/*
 * Listener whose userSelected receives the zero-based index of a tapped AutoScrollMenu button.
 */
package com.selsadex.zb.custom;

public interface AutoScrollMenuCallback {
    void userSelected (int index);
    void hasMoreItemsOnRightSideShowArrow();
    void hasNoMoreItemsToScrollOnRightSideHideArrow();
}
