package com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox;

import com.valtalia.enews.activities.pageview.digital.workarounds.jump.JumpPolygon;

/**
 * A page pager or page that may hold web content (widgets, jump areas): the pagers ask it whether
 * a drag belongs to that content before they turn the page.
 */
public interface PageComponentContainer {
    boolean canDoInnerScroll();

    JumpPolygon[] getCurrentJumpPolygons();

    boolean hasWebViewInCurrentPage();

    boolean isPageInteractionOnGoing();
}
