package com.zb.sph.app.util;

import com.selsadex.foundationkitandroid.database.model.Section;

/** Which article lists show a web banner above their articles. No file names such a section, so none does. */
public final class SectionBannerPolicy {

    public static final SectionBannerPolicy INSTANCE = new SectionBannerPolicy();

    private SectionBannerPolicy() {
    }

    public boolean hasBanner(Section section) {
        return false;
    }
}
