/*
 * Shows a splash screen for a short wait, then opens either the main screen or the help screen
 * and, if the terms have not been accepted, asks the terms module to show them. Remote settings
 * decide whether a sponsored image is shown and how long the splash is held. The image comes from
 * a zip archive that is downloaded in the background into app-private storage and unpacked there.
 * The image is only displayed when the archive is already on disk, so an archive fetched on one
 * launch is shown on a later one. Turning the setting off deletes the archive and the extracted
 * images.
 */
package com.zb.sph.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsadex.tncmodule.TncListener;
import com.selsadex.tncmodule.TncManager;
import com.zb.sph.app.util.AppInitializer;
import com.zb.sph.app.util.AppSettings;
import com.zb.sph.app.util.RemoteConfig;
import com.zb.sph.zaobaosingapore.R;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import sg.com.selsadex.network.util.ServerSetting;

public class SplashPageActivity extends BaseActivity {

    @BindView(R.id.customSplashImageView)
    ImageView customSplashImageView;

    /**
     * Remote flag compared case-insensitively against "ON"; any other value, including the "OFF"
     * default, disables the sponsored splash and deletes any stored ad files.
     */
    private String sponsoredSplash;
    /**
     * Address of the ad archive handed to the download task; it is null when the setting is
     * absent.
     */
    private String sponsoredUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // When this activity is not the root of its task, for example when it is launched into a
        // task the app already has, the settings, ad loading and timer are all skipped and the
        // next screen opens at once.
        if (!isTaskRoot()) {
            proceedAfterSplash();
            return;
        }

        sponsoredSplash = RemoteConfig.getInstance().getString("sponsored_splash", "OFF");
        sponsoredUrl = RemoteConfig.getInstance().getString("sponsored_url", null);
        // Seconds to hold the splash; only used when the sponsored flag is on.
        int splashTime = RemoteConfig.getInstance().getInt("sponsored_time", 3);
        Log.d("SplashPageActivity", "sponsoredSplash = " + sponsoredSplash);
        Log.d("SplashPageActivity", "sponsoredUrl = " + sponsoredUrl);
        Log.d("SplashPageActivity", "sponsoredTime = " + splashTime);

        //Calling fetch here to get the latest version of RemoteConfig
        try {
            // The three settings were already read into fields above, so nothing this call brings
            // in changes them for this launch; a failing fetch is swallowed so the splash still
            // proceeds.
            RemoteConfig.getInstance().fetch();
        } catch (final Exception e) {
        }

        AppInitializer.initializer.start(this);

        // The default hold is 200 ms; with the flag on and sponsored_time of 3 it becomes 3 * 1000
        // = 3000 ms.
        int delay = 200;
        if ("ON".equalsIgnoreCase(sponsoredSplash)) {
            delay = splashTime * 1000;
            Log.d("SplashPageActivity", "delay splash page to " + delay);
        }

        loadSponsoredAd();

        // The 1000 ms tick does nothing here; only onFinish matters, and it runs once after delay
        // ms.
        new CountDownTimer(delay, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                proceedAfterSplash();
            }
        }.start();
    }


    /**
     * Starts the next screen first, then checks terms acceptance, so the terms view is requested
     * through the application context while the next screen is already on its way up.
     */
    private void proceedAfterSplash() {
        openNextScreen();

        final boolean isTCAccepted = TncManager.getInstance().isAccepted(getApplicationContext()
                , "isTCAccepted");
        Log.d("SplashPageActivity", "isTCAccepted = " + isTCAccepted);

        // The terms address comes from remote settings with a fixed fallback; both listener
        // callbacks are empty, so accepting or dismissing has no further effect here.
        if (!isTCAccepted) {
            String tncURL = RemoteConfig.getInstance().getString(
                    "tnc_url",
                    "https://www.publisher.example/terms-and-conditions/app-for-non-ios/");

            TncManager.getInstance().showTnc(getApplicationContext(), tncURL, new TncListener() {

                @Override
                public void onAccepted() {

                }

                @Override
                public void onDismissed(Activity activity) {
                }
            }, true);
        }

        finish();
    }

    /**
     * Any exception in this decision, including one raised when starting the download, is logged,
     * and the splash is left without an image while the timer keeps running.
     */
    private void loadSponsoredAd() {
        try {
            if ("ON".equalsIgnoreCase(sponsoredSplash)) {
                // ADS.zip in the private file store marks that images were downloaded earlier; if
                // it is present they are shown now, otherwise the download starts and the images
                // can only appear on a later launch.
                File file = getApplicationContext().getFileStreamPath("ADS.zip");
                if (file.exists()) {
                    Log.d("SplashPageActivity", "file exist show sponsor image now");
                    showSponsoredImage();
                } else {
                    //File not exist, go to API and download file
                    Log.d("SplashPageActivity", "file not exist going to download now");
                    new AdDownloadTask().execute(sponsoredUrl);
                }
            } else {
                File file = getApplicationContext().getFileStreamPath("ADS.zip");
                if (file.exists()) {
                    deleteAdFiles();
                }
            }

        } catch (Exception e) {
            Log.e("SplashPageActivity", "loadSplashAds error " + e.toString());
        }
    }


    /**
     * The help screen is opened until AppSettings reports it as seen.
     */
    private void openNextScreen() {
        //open Main Activity page if help has been seen, else the help screen
        if (AppSettings.isHelpSeen()) {
            startActivity(new Intent(SplashPageActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(SplashPageActivity.this, HelpScreenActivity.class));
        }
        finish();
    }

    /**
     * Takes the first image, in the order below, whose size bounds the screen. For example, a 720
     * x 1280 screen fails both 640-wide tests, then passes 720 <= 750 and 1280 <= 1334, and gets
     * ad_750x1334.jpg; anything larger falls through to ad_1242x2208.jpg.
     */
    private void showSponsoredImage() {
        InputStream inputStream = null;
        try {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int screenWidth = size.x;
            int screenHeight = size.y;

            Log.d("SplashPageActivity", "screen width = " + screenWidth + " height = " + screenHeight);

            if (screenWidth <= 640 && screenHeight <= 960) {
                inputStream = openFileInput("ad_640x960.jpg");
            } else if (screenWidth <= 640 && screenHeight <= 1136) {
                inputStream = openFileInput("ad_640x1136.jpg");
            } else if (screenWidth <= 750 && screenHeight <= 1334) {
                inputStream = openFileInput("ad_750x1334.jpg");
            } else {
                inputStream = openFileInput("ad_1242x2208.jpg");
            }

            if (inputStream != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                customSplashImageView.setImageBitmap(bitmap);
                customSplashImageView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                inputStream.close();
            } else {
                Log.d("SplashPageActivity", "Input Stream is NULL");
            }

        } catch (Exception e) {
            // A missing image file makes openFileInput throw, and so does a read error; either way
            // all ad files are deleted, so the next launch with the flag on downloads the archive
            // again.
            Log.e("SplashPageActivity", "Error setImage " + e.getMessage());
            deleteAdFiles();
        }
    }

    /**
     * Downloads the archive off the main thread into ADS.zip, then unpacks it on the main thread
     * in onPostExecute.
     */
    private class AdDownloadTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                URL url = new URL(ServerSetting.pointAt(sUrl[0]));
                URLConnection conection = url.openConnection();
                conection.connect();
                int lengthOfFile = conection.getContentLength();

                // download the file
                inputStream = new BufferedInputStream(url.openStream());
                // MODE_PRIVATE replaces any earlier ADS.zip rather than appending to it.
                outputStream = getApplicationContext().openFileOutput("ADS.zip", Context.MODE_PRIVATE);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                // Copies in 1 KB chunks; progress is the whole-percent share read so far, e.g. 512
                // of 2048 bytes gives 25.
                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    outputStream.write(data, 0, count);
                }

                outputStream.flush();
                // closing streams
                outputStream.close();
                inputStream.close();

            } catch (Exception e) {
                Log.e("SplashPageActivity", "Error " + e.getMessage());
            } finally {
                // Closing again here releases the streams when an exception skips the closes
                // above; a repeated close has no effect.
                closeQuietly(outputStream);
                closeQuietly(inputStream);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs after doInBackground whatever its outcome, so extraction reads whatever ADS.zip
            // holds at that moment.
            extractAdZip("ADS.zip");
        }
    }

    /**
     * Unpacks each entry of the named archive into a private file of the same name. It returns
     * true once all entries are written and false on any error; entries written before the error
     * stay on disk. openFileOutput rejects names that contain a path separator, so such an entry
     * ends extraction with false.
     */
    private boolean extractAdZip(String fileName) {
        InputStream isZip = null;
        ZipInputStream zis = null;
        FileOutputStream fout = null;
        try {
            String filePath = "";
            isZip = getApplicationContext().openFileInput(fileName);
            zis = new ZipInputStream(
                    new BufferedInputStream(isZip));
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[1024];
            while ((ze = zis.getNextEntry()) != null) {
                filePath = ze.getName();
                // Directory entries are never written to the private store; only file entries
                // produce output.
                if (ze.isDirectory()) {
                    File fileDirectory = new File(filePath);
                    fileDirectory.mkdirs();
                    continue;
                }
                // Each file entry gets its own output stream, closed before the next entry, so the
                // finally block only has the last one to release.
                fout = getApplicationContext().openFileOutput(filePath, Context.MODE_PRIVATE);
                while ((count = zis.read(buffer)) != -1) {
                    fout.write(buffer, 0, count);
                }
                fout.close();
                zis.closeEntry();
            }
            zis.close();
            isZip.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fout);
            closeQuietly(zis);
            closeQuietly(isZip);
        }

        return false;
    }

    /**
     * Used by the download and unzip paths to release streams without letting a close failure
     * replace the original outcome.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Deletes the archive and each known image name; deleteFile returns false for a name that is
     * not present, so missing files are not an error.
     */
    private void deleteAdFiles() {
        Log.d("SplashPageActivity", "adFileCleanUp");
        try {
            getApplicationContext().deleteFile("ADS.zip");
            getApplicationContext().deleteFile("ad_768x1024.jpg");
            getApplicationContext().deleteFile("ad_1024x768.jpg");
            getApplicationContext().deleteFile("ad_1242x2208.jpg");
            getApplicationContext().deleteFile("ad_640x1136.jpg");
            getApplicationContext().deleteFile("ad_640x960.jpg");
            getApplicationContext().deleteFile("ad_750x1334.jpg");
        } catch (Exception ignore) {
        }
    }
}
