// Stand-in for the Brightcove player SDK's source selector (com.brightcove.player.controller.ExoPlayerSourceSelector):
// picks the video's first HLS source, else its first DASH source, else its first source.
package com.brightcove.player.controller;

import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;
import java.util.List;

public class ExoPlayerSourceSelector {
    public Source selectSource(Video video) {
        List<Source> sources = video.getSources();
        for (String type : new String[] {"application/x-mpegURL", "application/dash+xml"}) {
            for (Source source : sources) {
                if (type.equalsIgnoreCase(source.getType())) {
                    return source;
                }
            }
        }
        if (sources.isEmpty()) {
            throw new IllegalArgumentException("video " + video.getId() + " has no source");
        }
        return sources.get(0);
    }
}
