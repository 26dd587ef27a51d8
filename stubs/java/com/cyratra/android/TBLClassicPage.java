// Stand-in for the Taboola SDK's classic page (com.cyratra.android.TBLClassicPage): it registers the units placed on
// the page with their placement and listener, and clearAllWidgets lets them all go.
package com.cyratra.android;

import com.cyratra.android.listeners.TBLClassicListener;
import java.util.ArrayList;
import java.util.List;

public class TBLClassicPage {
    private final String pageUrl;
    private final String pageType;
    private final List<TBLClassicUnit> units = new ArrayList<>();

    TBLClassicPage(String pageUrl, String pageType) {
        this.pageUrl = pageUrl;
        this.pageType = pageType;
    }

    public TBLClassicUnit addUnitToPage(TBLClassicUnit unit, String placementName, String mode, int placementType,
            TBLClassicListener listener) {
        unit.place(this, placementName, mode, placementType, listener);
        units.add(unit);
        return unit;
    }

    public void clearAllWidgets() {
        for (TBLClassicUnit unit : units) {
            unit.onDestroy();
        }
        units.clear();
    }

    public String getPageUrl() { return pageUrl; }

    public String getPageType() { return pageType; }
}
