// Stand-in for the Brightcove player SDK's video model (com.brightcove.player.model.Video): a video's
// properties as the catalog returned them, with its playable sources. It is Parcelable, as the SDK's is, so that the
// app's parcelable models can carry it (its plain properties and its sources; caption tracks stay behind).
package com.brightcove.player.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Video implements Parcelable {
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

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Map<String, Object> plain = new HashMap<>();
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                plain.put(entry.getKey(), value);
            }
        }
        dest.writeMap(plain);
        dest.writeInt(sources.size());
        for (Source source : sources) {
            dest.writeString(source.getUrl());
            dest.writeString(source.getType());
        }
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        @SuppressWarnings("unchecked")
        public Video createFromParcel(Parcel in) {
            Map<String, Object> properties = new HashMap<>();
            in.readMap(properties, Video.class.getClassLoader());
            int count = in.readInt();
            List<Source> sources = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                sources.add(new Source(in.readString(), in.readString()));
            }
            return new Video(properties, sources);
        }

        @Override
        public Video[] newArray(int size) { return new Video[size]; }
    };
}
