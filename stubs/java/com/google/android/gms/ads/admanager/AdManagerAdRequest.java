// Stand-in for Google Mobile Ads' Ad Manager request (com.google.android.gms.ads.admanager.AdManagerAdRequest, not in
// the served 19.0.1): holds what its builder was given.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdManagerAdRequest {
    private final Bundle customTargeting;
    private final Set<String> keywords;
    private final Set<String> categoryExclusions;
    private final Map<Class<?>, Bundle> extras;
    private final String contentUrl;
    private final List<String> neighboringContentUrls;
    private final String publisherProvidedId;

    private AdManagerAdRequest(Builder builder) {
        customTargeting = new Bundle(builder.customTargeting);
        keywords = new LinkedHashSet<>(builder.keywords);
        categoryExclusions = new LinkedHashSet<>(builder.categoryExclusions);
        extras = new LinkedHashMap<>(builder.extras);
        contentUrl = builder.contentUrl;
        neighboringContentUrls = new ArrayList<>(builder.neighboringContentUrls);
        publisherProvidedId = builder.publisherProvidedId;
    }

    public Bundle getCustomTargeting() { return customTargeting; }

    public Set<String> getKeywords() { return keywords; }

    public Set<String> getCategoryExclusions() { return categoryExclusions; }

    /**
     * Custom event extras share this map with network extras, so an adapter class given to
     * addCustomEventExtrasBundle is answered here too, unlike the real request, which keeps the
     * two apart.
     */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) { return extras.get(adapterClass); }

    public String getContentUrl() { return contentUrl; }

    public List<String> getNeighboringContentUrls() { return neighboringContentUrls; }

    public String getPublisherProvidedId() { return publisherProvidedId; }

    public static class Builder {
        private final Bundle customTargeting = new Bundle();
        private final Set<String> keywords = new LinkedHashSet<>();
        private final Set<String> categoryExclusions = new LinkedHashSet<>();
        private final Map<Class<?>, Bundle> extras = new LinkedHashMap<>();
        private final List<String> neighboringContentUrls = new ArrayList<>();
        private String contentUrl;
        private String publisherProvidedId;
        /**
         * The request agent and HTTP timeout are kept only in this builder; build leaves them out
         * of the request.
         */
        private String requestAgent;
        private int httpTimeoutMillis;

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.putString(key, String.join(",", values));
            return this;
        }

        public Builder addCategoryExclusion(String categoryExclusion) {
            categoryExclusions.add(categoryExclusion);
            return this;
        }

        public Builder addCustomEventExtrasBundle(Class<? extends CustomEvent> adapterClass, Bundle customEventExtras) {
            extras.put(adapterClass, customEventExtras);
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle networkExtras) {
            extras.put(adapterClass, networkExtras);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            // No check is made here; the real builder throws for a null, empty or
            // over-512-character content URL.
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setHttpTimeoutMillis(int httpTimeoutMillis) {
            this.httpTimeoutMillis = httpTimeoutMillis;
            return this;
        }

        public Builder setNeighboringContentUrls(List<String> urls) {
            neighboringContentUrls.clear();
            neighboringContentUrls.addAll(urls);
            return this;
        }

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}
