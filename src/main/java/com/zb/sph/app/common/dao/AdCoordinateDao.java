package com.zb.sph.app.common.dao;

import android.content.Context;

import com.zb.sph.app.common.util.DateFormatUtils;

import java.io.File;

import legacy.storage.file.path.util.PathUtils;

/**
 * The e-paper issues downloaded to this device: one folder an issue ("yyyyMMdd") in each paper's folder of
 * the cache. sync keeps them to the editions the covers still offer.
 */
public class AdCoordinateDao {

    private static final String[] PAPER_FOLDERS = {".com.zb.sph.app", ".com.sm.sph.app", ".com.wb.sph.app"};
    private static AdCoordinateDao instance;

    private final File cacheDir;

    private AdCoordinateDao(Context context) {
        cacheDir = PathUtils.getCacheDir(context);
    }

    public static synchronized AdCoordinateDao getInstance(Context context) {
        if (instance == null) instance = new AdCoordinateDao(context.getApplicationContext());
        return instance;
    }

    /** Deletes the downloaded issues dated before the oldest of the editions ("yyyy-MM-dd") on offer. */
    public void sync(String[] editions) {
        String oldest = null;
        for (String edition : editions) {
            String folder = DateFormatUtils.formatFolderDate(edition);
            if (folder != null && folder.matches("\\d{8}") && (oldest == null || folder.compareTo(oldest) < 0)) oldest = folder;
        }
        if (oldest == null) return;
        for (String paper : PAPER_FOLDERS) {
            File[] issues = new File(cacheDir, paper).listFiles();
            if (issues == null) continue;
            for (File issue : issues) {
                if (issue.getName().matches("\\d{8}") && issue.getName().compareTo(oldest) < 0) delete(issue);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
