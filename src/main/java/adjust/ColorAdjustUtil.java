package adjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness, saturation and contrast applied to a picture through one colour matrix.
 */
public class ColorAdjustUtil {

    private ColorAdjustUtil() {
    }

    /**
     * Returns a new ARGB_8888 bitmap: src with its colours adjusted, or null for a null src.
     * brightness scales red, green and blue (1 keeps them); saturation 1 keeps the colours and 0
     * makes them grey; contrast 0 keeps the values, above 0 spreads them away from mid-grey (128)
     * by the factor 1 + contrast, below 0 pulls them towards it.
     */
    public static Bitmap adjustColor(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);

        ColorMatrix brightnessMatrix = new ColorMatrix();
        brightnessMatrix.setScale(brightness, brightness, brightness, 1f);
        matrix.postConcat(brightnessMatrix);

        float scale = Math.max(0f, 1f + contrast);
        float translate = 128f * (1f - scale);
        ColorMatrix contrastMatrix = new ColorMatrix(new float[]{
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0});
        matrix.postConcat(contrastMatrix);

        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(src, 0, 0, paint);
        return result;
    }
}
