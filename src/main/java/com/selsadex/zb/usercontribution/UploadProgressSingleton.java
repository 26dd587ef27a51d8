/*
 * Holds one process-wide upload progress record (total bytes, completed bytes and a percentage)
 * and starts photo, video, audio and gallery-image uploads. Each start builds a new AsyncTask and
 * executes it. The instance is created lazily on the first getInstance call and returned on every
 * later call.
 */
package com.selsadex.zb.usercontribution;

import android.content.Context;

public class UploadProgressSingleton {



    private static UploadProgressSingleton instance = null;
    private float progress = 0;
    private double totalBytes = 0;
    private double completedBytes = 0;

    public static UploadProgressSingleton getInstance() {
        if (instance == null)
            instance = new UploadProgressSingleton();
        return instance;
    }

    private UploadProgressSingleton() {

    }

    /**
     * Stores both counts and recomputes progress as a percentage, e.g. 500 of 2000 bytes gives
     * 25.0. A total of zero or less leaves the previous percentage unchanged.
     */
    public void updateProgress(double totalBytes, double completedBytes) {
        this.totalBytes = totalBytes;
        this.completedBytes = completedBytes;
        if (totalBytes > 0) {
            this.progress = (float) ((100 * completedBytes) / totalBytes);
        }
    }

    /**
     * Reuses the last stored total, so the two-argument form must have set it first or the
     * percentage never moves.
     */
    public void updateProgress(double completedBytes) {
        this.completedBytes = completedBytes;

        if (totalBytes > 0) {
            this.progress = (float) ((100 * completedBytes) / totalBytes);
        }
    }

    public float getProgress() {
        return progress;
    }
    public double getTotalBytes() {
        return totalBytes;
    }

    public double getCompletedBytes() {
        return completedBytes;
    }

    /**
     * A fresh task is built on each call because an AsyncTask instance can only be executed once.
     */
    public void uploadVideo(VideoEntity videoEntity, Context context) {
       VideoUploadAsyncTask vuat = new  VideoUploadAsyncTask(videoEntity,context);
        vuat.execute();
    }

    public void uploadAudio(AudioEntity audioEntity, Context context) {
        AudioUploadAsyncTask auat = new  AudioUploadAsyncTask(audioEntity,context);
        auat.execute();
    }

    public void uploadPhotoUsingBitmap(PhotoEntity photoEntity, Context context)
    {
        PhotoUploadAsyncTask puat = new PhotoUploadAsyncTask(photoEntity, context);
        puat.execute();
    }

    public void uploadPhotoUsingUri(GalleryImageEntiry galleryImageEntiry, Context context)
    {
        GalleryImageUploadAsyncTask giuat = new GalleryImageUploadAsyncTask(galleryImageEntiry, context);
        giuat.execute();
    }
}
