package legacy.storage.file.path.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Where the e-papers are kept: the app's own files folder now; the older app kept them in folders of the
 * shared storage's root, one a paper (".com.zb.sph.app", ...).
 */
public class PathUtils {

    /** The folder the covers and issues are cached in. */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /** The old folder of a paper in the shared storage's root. */
    public static File getLegacyDir(String packageFolder) {
        return new File(Environment.getExternalStorageDirectory(), packageFolder);
    }

    /** The papers among the given folders that still have an old folder to move. */
    public static List<String> toList(String[] packageFolders) {
        List<String> found = new ArrayList<>();
        for (String folder : packageFolders) {
            if (getLegacyDir(folder).isDirectory()) found.add(folder);
        }
        return found;
    }
}
