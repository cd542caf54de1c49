package flc.ast.bean;

import java.io.Serializable;

/**
 * One picture of the batch compress list: the original file with its name, pixel text and size
 * text, and once compressed the compressed file's path and size text. uploadStatus is 0 before
 * compression, 1 while it runs, 2 when done and 3 when the picture could not be compressed.
 */
public class UploadBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;
    private final String name;
    private final String pixel;
    private final String oldSize;
    private String compressPath;
    private String compressSize;
    private boolean hasDownload;
    public int uploadProgress;
    public int uploadStatus;

    public UploadBean(String path, String name, String pixel, String oldSize) {
        this.path = path;
        this.name = name;
        this.pixel = pixel;
        this.oldSize = oldSize;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getPixel() {
        return pixel;
    }

    public String getOldSize() {
        return oldSize;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressSize() {
        return compressSize;
    }

    public void setCompressSize(String compressSize) {
        this.compressSize = compressSize;
    }

    public boolean isHasDownload() {
        return hasDownload;
    }

    public void setHasDownload(boolean hasDownload) {
        this.hasDownload = hasDownload;
    }
}
