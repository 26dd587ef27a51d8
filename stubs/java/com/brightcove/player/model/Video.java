// Stand-in for the Brightcove player SDK's video model (com.brightcove.player.model.Video): a video's
// properties as the catalog returned them, with its playable sources.
package com.brightcove.player.model;

import android.net.Uri;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Video {
    private final Map<String, Object> properties;
    private final List<Source> sources;

    public Video(Map<String, Object> properties, List<Source> sources) {
        this.properties = properties != null ? properties : new HashMap<>();
        this.sources = sources != null ? sources : new ArrayList<>();
    }

    public Map<String, Object> getProperties() { return properties; }

    public List<Source> getSources() { return sources; }

    public String getId() { return (String) properties.get("id"); }

    public String getName() { return (String) properties.get("name"); }

    public long getDurationLong() {
        Object d = properties.get("duration");
        return d instanceof Number ? ((Number) d).longValue() : 0L;
    }

    public int getDuration() { return (int) getDurationLong(); }

    public Uri getPosterImage() {
        Object p = properties.get("poster");
        return p == null ? null : Uri.parse(p.toString());
    }
}
