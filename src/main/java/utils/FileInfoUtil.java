package utils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File sizes, lookups and deletion.
 */
public class FileInfoUtil {

    private FileInfoUtil() {
    }

    /**
     * The size of the file at path as text, for example "123.45KB".
     */
    public static String getFileSizeText(String path) {
        return FileSizeUtil.formatSize(getFileLength(path), 2);
    }

    /**
     * The length in bytes of the file at path, 0 when there is no such file.
     */
    public static long getFileLength(String path) {
        File file = getFile(path);
        return file != null && file.isFile() ? file.length() : 0;
    }

    /**
     * The file at path, or null for a null path.
     */
    public static File getFile(String path) {
        return path == null ? null : new File(path);
    }

    /**
     * Deletes the file, or the folder with everything in it, then tells the callback whether
     * nothing is left there.
     */
    public static void deleteFile(File file, FileDeleteCallback callback) {
        boolean success = FileUtils.delete(file);
        if (callback != null) {
            callback.onDeleted(success);
        }
    }
}
