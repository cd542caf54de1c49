package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One sticker on a sticker view: its bitmap and the matrix that places the bitmap in view space.
 */
public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix;

    /** The matrix starts as identity, so the bitmap sits at the view's top-left corner. */
    public StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.matrix = new Matrix();
    }
}
