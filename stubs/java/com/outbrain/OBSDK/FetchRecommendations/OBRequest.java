// Stand-in for the Outbrain SDK's request (com.outbrain.OBSDK.FetchRecommendations.OBRequest): page URL and widget id.
package com.outbrain.OBSDK.FetchRecommendations;

public class OBRequest {
    private String url;
    private String widgetId;

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getWidgetId() { return widgetId; }

    public void setWidgetId(String widgetId) { this.widgetId = widgetId; }
}
