// Stand-in for the Brightcove player SDK's catalog (com.brightcove.player.edge.Catalog): fetches a video's JSON from
// the Brightcove playback API (account, policy key) on a background thread and answers on the main thread with a
// Video, or with CatalogErrors when the fetch or the parse fails. The system property server.url, when set, names
// the host to ask instead (the program's server setting).
package com.brightcove.player.edge;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import com.brightcove.player.captioning.BrightcoveCaptionFormat;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class Catalog {
    static final String BASE_URL = "https://edge.api.brightcovecdn.com/playback/v1/accounts/";
    /** The program's server setting (as sg.com.selsadex.network.util.ServerSetting reads it): its scheme, host and
     * port take the place of the playback API's, the path stays. */
    static final String SERVER_PROPERTY = "server.url";

    static String baseUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return BASE_URL;
        }
        java.net.URI uri = java.net.URI.create(server);
        return uri.getScheme() + "://" + uri.getRawAuthority() + java.net.URI.create(BASE_URL).getRawPath();
    }

    private final String account;
    private final String policy;

    private Catalog(Builder builder) {
        account = builder.account;
        policy = builder.policy;
    }

    public void findVideoByID(final String videoId, final VideoListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Video video = null;
            String error;
            try {
                video = parse(new JSONObject(fetch(baseUrl() + account + "/videos/" + videoId)));
                error = null;
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            final Video found = video;
            final String message = error;
            main.post(() -> {
                if (found != null) {
                    listener.onVideo(found);
                } else {
                    listener.onError(new ArrayList<>(Collections.singletonList(new CatalogError(message))));
                }
            });
        }).start();
    }

    private String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Accept", "application/json;pk=" + policy);
        try {
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    static Video parse(JSONObject json) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("id", json.optString("id"));
        properties.put("name", json.optString("name"));
        properties.put("duration", json.optLong("duration"));
        if (!json.isNull("poster")) {
            properties.put("poster", json.optString("poster"));
        }
        ArrayList<Pair<Uri, BrightcoveCaptionFormat>> captions = new ArrayList<>();
        JSONArray tracks = json.optJSONArray("text_tracks");
        for (int i = 0; tracks != null && i < tracks.length(); i++) {
            JSONObject track = tracks.optJSONObject(i);
            if (track != null && "captions".equals(track.optString("kind"))) {
                captions.add(new Pair<>(Uri.parse(track.optString("src")),
                        new BrightcoveCaptionFormat(track.optString("mime_type", "text/vtt"), track.optString("srclang"))));
            }
        }
        properties.put("captionSources", captions);
        List<Source> sources = new ArrayList<>();
        JSONArray array = json.optJSONArray("sources");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject source = array.optJSONObject(i);
            if (source != null && source.has("src")) {
                sources.add(new Source(source.optString("src"), source.optString("type")));
            }
        }
        return new Video(properties, sources);
    }

    public static class Builder {
        private final String account;
        private String policy = "";

        public Builder(EventEmitter emitter, String account) {
            this.account = account;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Catalog build() { return new Catalog(this); }
    }
}
