package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Decoding, JPEG compressing and view snapshots.
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * The picture of the file at path, or null when it cannot be decoded.
     */
    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The bitmap compressed to JPEG at the given quality (0 to 100).
     */
    public static byte[] compressBitmap(Bitmap bitmap, int quality) {
        return ImageUtils.compressByQuality(bitmap, quality);
    }

    /**
     * The picture encoded in bytes, or null when they cannot be decoded.
     */
    public static Bitmap toBitmap(byte[] bytes) {
        return ImageUtils.bytes2Bitmap(bytes);
    }

    /**
     * The view drawn into a new ARGB_8888 bitmap of its size, or null when it has no size yet.
     */
    public static Bitmap viewToBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
