package utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where the app keeps its own files.
 */
public class StoragePathUtil {

    private StoragePathUtil() {
    }

    /**
     * The app-specific external files folder, or the internal files folder when there is no
     * external storage.
     */
    public static String getRootPath() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
