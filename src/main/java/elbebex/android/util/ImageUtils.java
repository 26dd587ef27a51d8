/*
 * Downloads an image over HTTP and decodes it into a Bitmap, logging and rethrowing any failure as
 * ElbebexHTTPException. The URL passed in is first resolved through ServerSetting.pointAt before a
 * connection is opened.
 */
package elbebex.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import elbebex.android.exception.ElbebexHTTPException;
import sg.com.selsadex.network.util.ServerSetting;

/**
 * Image utils class
 */
@Singleton
public class ImageUtils {
    private static final String LOG_CODE = "ImageUtils";

    private Logger logger;

    @Inject
    public ImageUtils(Logger logger) {
        this.logger = logger;
    }

    /**
     * loads an image from the given image url
     * 
     * @param imageUrl
     *            image url
     * @return bitmap
     * @throws ElbebexHTTPException
     *             exception
     */
    public Bitmap loadImage(String imageUrl) throws ElbebexHTTPException {
        InputStream is;
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        try {
            URL httpUrl = new URL(ServerSetting.pointAt(imageUrl));
            conn = (HttpURLConnection) (httpUrl.openConnection());
            conn.connect();
            is = conn.getInputStream();
            // decodeStream returns null rather than throwing when the bytes are not a decodable
            // image, so callers can get a null bitmap back.
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            logger.error(LOG_CODE, "loading image failed : " + imageUrl + "\n" + e.getMessage(), e);
            throw new ElbebexHTTPException(e.getMessage(), e);
        } finally {
            // conn stays null if building the URL or opening the connection failed, so disconnect
            // runs only once a connection exists; on success it runs after decoding has read the
            // stream.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bitmap;
    }
}
