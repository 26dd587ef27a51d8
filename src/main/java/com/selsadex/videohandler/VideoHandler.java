package com.selsadex.videohandler;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selsadex.videohandler.activities.VideoActivity;

/**
 * Plays an article's video for a fragment: a video id in the elbebex player ({@link VideoActivity}), whose answer
 * comes back to the fragment under {@link #REQUEST_CODE_PLAY}, and a URL through {@link SphVideoHandler}.
 */
public class VideoHandler {
    public static final int REQUEST_CODE_PLAY = 1;

    private static VideoHandler instance;

    private final Context context;

    private VideoHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static VideoHandler getInstance(Context context) {
        if (instance == null) {
            instance = new VideoHandler(context);
        }
        return instance;
    }

    public void playVideoId(Fragment fragment, String videoId) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("VIDEO", videoId);
        fragment.startActivityForResult(intent, REQUEST_CODE_PLAY);
    }

    public void playVideoUrl(Fragment fragment, String url) {
        SphVideoHandler.getInstance().playVideoDirectUrl(url, fragment.getActivity());
    }
}
