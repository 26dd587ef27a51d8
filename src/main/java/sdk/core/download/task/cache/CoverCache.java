package sdk.core.download.task.cache;

import android.content.Context;

import java.io.File;

import legacy.storage.file.path.util.PathUtils;

/** The cached cover images of one paper's e-paper issues (each issue's "coverpages" folder). */
public class CoverCache {

    /** Deletes the paper's cached cover images, so that the next covers are fetched anew. */
    public static void clearCache(Context context, String serviceCode) {
        String folder = "sm".equals(serviceCode) ? ".com.sm.sph.app" : "wb".equals(serviceCode) ? ".com.wb.sph.app" : ".com.zb.sph.app";
        File[] issues = new File(PathUtils.getCacheDir(context), folder).listFiles();
        if (issues == null) return;
        for (File issue : issues) delete(new File(issue, "coverpages"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
