package elbebex.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import elbebex.android.annotations.Nullable;
import elbebex.android.model.IMediaFile;

/**
 * Finds the most optimum of available MediaFiles.
 * 
 */
@Singleton
public class MediaFileFinder {

    public static final int NETWORK_TYPE_IDEN = 11;
    public static final int NETWORK_TYPE_LTE = 13;
    public static final int NETWORK_TYPE_EHRPD = 14;
    public static final int NETWORK_TYPE_HSPAP = 15;
    public static final int NETWORK_TYPE_EVDO_B = 12;
    private static final String LOG_CODE = "MediaFileFinder";
    /**
     * Sorts the highest bitrate first; negating compareTo reverses the natural order.
     */
    private static final Comparator<IMediaFile> bitrateComparator = new Comparator<IMediaFile>() {
        @Override
        public int compare(IMediaFile o1, IMediaFile o2) {
            return new Long(o1.getBitrate()).compareTo(o2.getBitrate()) * -1;
        }
    };
    /**
     * Zero or negative means no cap beyond the network estimate.
     */
    private int maxBitrate = -1;
    private Context context;
    private Logger logger;

    @Inject
    public MediaFileFinder(final @Nullable Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    /**
     * Null when there is no active network or it is not connected. Needs a non-null context.
     */
    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            if (!info.isConnected()) {
                info = null;
            }
        }
        return info;
    }

    /**
     * Finds the most optimum of available MediaFiles given the network
     * connection and the maximum bitrate, if set. Returns the file with the
     * highest bitrate below the limit, or the lowest bitrate file if none is
     * below it.
     * 
     * @param mediaFiles
     *            available media files
     * @return Optimum MediaFile available.
     */
    public IMediaFile getOptimumMediaFile(Collection<? extends IMediaFile> mediaFiles) {

        IMediaFile optimumFile = null;
        try {
            // Null or empty input returns null. Sorting a copy leaves the caller's collection in
            // its order.
            if (mediaFiles != null && !mediaFiles.isEmpty()) {
                List<IMediaFile> mediaFilesList = new ArrayList<IMediaFile>(mediaFiles);
                Collections.sort(mediaFilesList, bitrateComparator);

                // Stays unlimited when offline with no cap set, so the first and highest bitrate
                // file is chosen.
                long bitrateLimit = Long.MAX_VALUE;
                // get bitrate as per the network connection
                NetworkInfo networkInfo = getActiveNetworkInfo();
                if (networkInfo != null) {
                    long averageDownloadSpeed = getConnectionSpeedInKbps(networkInfo.getType(), networkInfo.getSubtype());
                    // The kbps estimate times 1024 is compared directly with getBitrate. EDGE's 50
                    // becomes 51200, and WiFi's 10000 becomes 10240000.
                    bitrateLimit = averageDownloadSpeed * 1024;
                    // limiting the download speed to max bitrate if available
                    if (maxBitrate > 0 && maxBitrate < bitrateLimit) {
                        bitrateLimit = maxBitrate;
                    }
                } else if (maxBitrate > 0) {
                    bitrateLimit = maxBitrate;
                }

                // files are sorted by descending bitrate; if none is below the
                // limit, the loop leaves the smallest bitrate file
                for (IMediaFile mfile : mediaFilesList) {
                    optimumFile = mfile;
                    // Strict comparison: a file whose bitrate equals the limit is passed over.
                    // With bitrates 3000000, 800000 and 200000, a limit of 1000000 stops at
                    // 800000, and a limit of 51200 ends on 200000.
                    if (optimumFile.getBitrate() < bitrateLimit) {
                        break;
                    }
                }

                if (optimumFile == null && !mediaFilesList.isEmpty()) {
                    optimumFile = mediaFilesList.get(mediaFilesList.size() - 1);
                }
            }
        } catch (Exception e) {
            logger.warn(LOG_CODE, e.getMessage(), e);
        }
        return optimumFile;
    }

    /**
     * Sets the maximum bitrate to be used for choosing optimum media file.
     * 
     * @param maxBitrate
     *            maximum bitrate
     */
    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    /**
     * Solution to finding the width or height of the video. Returns MediaFile
     * width or height if available. If not, it pulls the width and height
     * information from the video file itself using Android's
     * MediaMetadataRetriever.
     * 
     * @param mediaFile
     *            the mediafile
     * @return Point containing the width and height
     */
    public Point getVideoSize(IMediaFile mediaFile) {
        // Reads the file only when a stored dimension is non-positive. The size found is written
        // back into mediaFile, so later calls skip this step. mediaFile must be non-null.
        if (mediaFile.getWidth() <= 0 || mediaFile.getHeight() <= 0) {
            MediaMetadataRetriever metaDataRetriever = new MediaMetadataRetriever();
            try {
                metaDataRetriever.setDataSource(context, Uri.parse(mediaFile.getSource()));
                // The size comes from a decoded frame. A null frame or a failure leaves the stored
                // values, so the returned Point may hold zero or negative dimensions.
                Bitmap bmp = metaDataRetriever.getFrameAtTime();
                if (bmp != null) {
                    mediaFile.setHeight(bmp.getHeight());
                    mediaFile.setWidth(bmp.getWidth());
                }
            } catch (Exception e) {
                logger.warn(LOG_CODE, "unable to determine video size. file = {0}", mediaFile.getSource());
                logger.warn(LOG_CODE, e.getMessage(), e);
            } finally {
                try {
                    metaDataRetriever.release();
                } catch (Exception e) {
                    logger.warn(LOG_CODE, e.getMessage(), e);
                }
            }
        }
        return new Point(mediaFile.getWidth(), mediaFile.getHeight());
    }

    // estimated connection speed in kbps for the given network type and subtype
    private int getConnectionSpeedInKbps(int type, int subType) {
        // WiFi, plus the HSPAP and LTE mobile subtypes, keep this 10000 default. Unknown mobile
        // subtypes and other connection types get 400.
        int result = 10000;

        if (type == ConnectivityManager.TYPE_WIFI) {
            logger.debug(LOG_CODE, "Conn = TYPE_WIFI");
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // Each value is the low end of the range noted beside its case, so estimates err
            // towards lower bitrates.
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_1xRTT");
                    result = 50;
                    break; // ~ 50-100 kbps
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_CDMA");
                    result = 14;
                    break; // ~ 14-64 kbps
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_EDGE");
                    result = 50;
                    break; // ~ 50-100 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_EVDO_0");
                    result = 400;
                    break; // ~ 400-1000 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_EVDO_A");
                    result = 600;
                    break; // ~600-1400 kbps
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_GPRS");
                    result = 100;
                    break; // ~ 100 kbps
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_HSDPA");
                    result = 2000;
                    break; // ~ 2-14 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_HSPA");
                    result = 700;
                    break; // ~ 700-1700 kbps
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_HSUPA");
                    result = 1000;
                    break; // ~ 1-23 Mbps
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_UMTS");
                    result = 400;
                    break; // ~ 400-7000 kbps
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_EHRPD");
                    result = 1000;
                    break; // ~ 1-2 Mbps
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_EVDO_B");
                    result = 5000;
                    break; // ~ 5 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_HSPAP");
                    break; // ~ 10-20 Mbps
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_IDEN");
                    result = 25;
                    break; // ~25 kbps
                case TelephonyManager.NETWORK_TYPE_LTE:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_LTE");
                    break; // ~ 10+ Mbps
                default:
                    logger.debug(LOG_CODE, "Conn = NETWORK_TYPE_UNKNOWN");
                    result = 400;
            }
        } else {
            result = 400;
        }
        return result;
    }
}
