package utils;

/**
 * Told when FileInfoUtil.deleteFile has finished. Does nothing by default; override onDeleted to
 * react.
 */
public class FileDeleteCallback {

    /**
     * @param success true when nothing is left at the deleted place
     */
    public void onDeleted(boolean success) {
    }
}
