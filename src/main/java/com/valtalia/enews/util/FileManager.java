/*
 * Lazily created singleton that maps app-relative names to absolute paths under the app's external
 * files directory, with a parallel "temp/" tree that mirrors the same names. The directory is
 * resolved from the context held by CCIeNewsAndroidResourceManager and cached in appDir once it is
 * found. delete removes a name from both trees and recurses into directories.
 */
package com.valtalia.enews.util;

import android.content.Context;
import android.os.Environment;

import com.valtalia.enews.util.logger.TimberUtils;

import java.io.File;

import timber.log.Timber;

public class FileManager {
    public String appDir = null;
    public static FileManager instance = null;

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized FileManager getInstance() {
        if(instance == null) {
            instance = new FileManager();
        }

        return(instance);
    }

    public final String getAppDir() {
        // This is retried on every call until getExternalFilesDir returns a directory; until then,
        // failures are only logged and null is returned.
        if(appDir == null) {
            File filesDir = CCIeNewsAndroidResourceManager.getInstance().getContextWeakReference().get().getExternalFilesDir(null);
            if(filesDir != null) {
                appDir = filesDir.getAbsolutePath() + "/";
            } else {
                Timber.w(TimberUtils.processTimberLogMessage("appDir is null"));
                Timber.w(TimberUtils.processTimberLogMessage(StorageUtil.INSTANCE.externalStorageInfo()));
                Timber.w(TimberUtils.processTimberLogMessage(
                        "Storage permission : "
                                + StorageUtil.INSTANCE.storagePermissionInfo(
                                        CCIeNewsAndroidResourceManager.getInstance().getContextWeakReference().get()
                                )
                ));
            }
        }

        return(appDir);
    }

    public String getPath(String name) {
        return(getAppDir() + name);
    }

    public String getTempPath(String name) {
        return(getPath("temp/" + name));
    }

    /**
     * Maps a file under appDir to its mirror under temp/, e.g. appDir + "issues/a.json" becomes
     * appDir + "temp/issues/a.json". file must lie under appDir, because the prefix is cut off by
     * its length and not checked.
     */
    public File getTempFile(File file) {
        String parentPath = getAppDir();
        String fullPath = file.getPath();
        String docPath = fullPath.substring(parentPath.length());
        return(new File(getTempPath(docPath)));
    }

    public File getFile(String name) {
        return(new File(getPath(name)));
    }

    public boolean hasSDCard() {
        boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        return(mounted);
    }

    /**
     * Resolves appDir at once when external storage is mounted; otherwise it logs the storage
     * state and leaves resolution to later getAppDir calls.
     */
    public void initialize(Context context) {
        String state = Environment.getExternalStorageState();
        if(state.equals(Environment.MEDIA_MOUNTED)) {
            appDir = getAppDir();
        } else {
            Timber.w(TimberUtils.processTimberLogMessage("During initialize : " + TimberUtils.processTimberLogMessage(StorageUtil.INSTANCE.externalStorageInfo())));
        }
    }

    public void deleteTemp(String name) {
        delete(new File(getTempPath(name)));
    }

    /**
     * Removes the name from both the main tree and the temp tree.
     */
    public void delete(String name) {
        delete(getFile(name));
        deleteTemp(name);
    }

    public void delete(File file) {
        // Children are deleted first because File.delete cannot remove a directory that is not
        // empty.
        if(file.exists() && file.isDirectory()) {
            File[] children = file.listFiles();
            for(File child : children) {
                delete(child);
            }
        }
        
        if(file.exists()) {
            file.delete();
        }
    }
}
