/*
 * Turns a banner tap into a call to a two-argument callback, passing the banner's position and its
 * link.
 */
package sg.com.selsadex.app.views.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.platformdata.models.cards.MobileBannerItem;

public final class HomeBannerClickAction implements Function0 {
    public final int mode;
    public final Function2 onClick;
    public final int index;
    public final MobileBannerItem banner;

    public HomeBannerClickAction(Function2 onClick, int index, MobileBannerItem banner, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.index = index;
        this.banner = banner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches send the same values. For index 2 the callback receives (2,
        // banner.getHrefLink()).
        switch (this.mode) {
            case 0:
                // The link is read from the banner on each invocation, not captured at
                // construction.
                this.onClick.invoke(Integer.valueOf(this.index), this.banner.getHrefLink());
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(Integer.valueOf(this.index), this.banner.getHrefLink());
                return Unit.INSTANCE;
        }
    }
}
