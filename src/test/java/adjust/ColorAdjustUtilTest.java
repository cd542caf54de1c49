/*
 * Checks colour adjustment on a 4x4 bitmap of one colour. The arguments (1, 1, 0) must leave the
 * sampled pixel unchanged, and a zero second argument must make its red, green and blue equal.
 */
package adjust;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorAdjustUtilTest {

    @Test
    public void neutralValuesKeepPixelsAndSaturationZeroGivesGrey() {
        Bitmap src = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // All three channels differ, so equal channels afterwards can only come from the
        // adjustment.
        int c = Color.rgb(200, 100, 50);
        src.eraseColor(c);
        assertEquals(c, ColorAdjustUtil.adjustColor(src, 1f, 1f, 0f).getPixel(1, 1));
        int g = ColorAdjustUtil.adjustColor(src, 1f, 0f, 0f).getPixel(1, 1);
        assertEquals(Color.red(g), Color.green(g));
        assertEquals(Color.green(g), Color.blue(g));
    }
}
