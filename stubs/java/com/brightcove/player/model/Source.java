// Stand-in for the Brightcove player SDK's media source (com.brightcove.player.model.Source): one URL of a video.
package com.brightcove.player.model;

public class Source {
    private final String url;
    private final String type;

    public Source(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() { return url; }

    public String getType() { return type; }
}
