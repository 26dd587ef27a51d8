package com.zb.sph.app.banner;

/** The lists' banner source. No file gives a banner page's address, so it has none. */
public class DefaultArticleBannerSource implements ArticleBannerSource {

    @Override
    public String getBannerUrl() {
        return null;
    }
}
