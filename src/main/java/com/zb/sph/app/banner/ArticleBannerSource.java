package com.zb.sph.app.banner;

/** Where an article list's web banner comes from. */
public interface ArticleBannerSource {

    /** The banner page's address, or null when there is no banner to show. */
    String getBannerUrl();
}
