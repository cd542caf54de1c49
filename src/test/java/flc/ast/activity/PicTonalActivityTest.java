/*
 * Robolectric tests of the tone screen on a 200x100 grey picture. One test drags the brightness
 * bar and expects the preview screen to get a lighter bitmap and a matching size label. The other
 * confirms with nothing changed and expects only a tip toast. Each test goes through open(), which
 * must finish before any tap.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hfgl.fpshz.dqsl.R;

@RunWith(RobolectricTestRunner.class)
public class PicTonalActivityTest {

    /**
     * The path goes into the static field before start, and the wait holds until the image view
     * shows a drawable, so taps come only after the picture is in place.
     */
    private PicTonalActivity open() throws Exception {
        PicTonalActivity.picTonalPath = writePicture("g.png", 200, 100, Color.GRAY);
        PicTonalActivity a = start(PicTonalActivity.class);
        ImageView iv = a.findViewById(R.id.ivPicTonalImage);
        waitFor(() -> iv.getDrawable() != null);
        return a;
    }

    @Test
    public void brightnessUpGivesALighterPreview() throws Exception {
        PicTonalActivity a = open();
        View bar = a.findViewById(R.id.sbTintBrightness);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sbTintContrast).getVisibility());
        // This is a point 80% along the bar, right of its middle and vertically centred; the same
        // coordinates go into both the down and the up event.
        float x = bar.getWidth() * 0.8f, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x, y, 0));
        a.findViewById(R.id.ivPicTonalConfirm).performClick();
        TextView pixel = next(a, PreviewActivity.class).findViewById(R.id.tvPreviewPixel);
        Bitmap b = PreviewActivity.previewBitmap;
        assertEquals(b.getWidth() + "x" + b.getHeight() + "px", pixel.getText().toString());
        // Checks that the pixel at (100, 50), the middle of a 200x100 picture, has a red channel
        // more than 40 above plain grey.
        assertTrue(Color.red(b.getPixel(100, 50)) > Color.red(Color.GRAY) + 40);
    }

    @Test
    public void confirmWithoutChangeOnlyShowsItsToast() throws Exception {
        PicTonalActivity a = open();
        a.findViewById(R.id.ivPicTonalConfirm).performClick();
        assertEquals(a.getString(R.string.pic_tonal_tips), toast());
        // No next activity is started: with nothing changed, confirm stops at the toast.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
