/*
 * Checks the rate compression screen, which gets its type and path through static fields before it
 * starts. The first test writes a 400x300 PNG in two bands and taps the seek bar at a chosen
 * point. The expected text then gives 200x150 pixels and half the original byte count, and so does
 * the preview after confirm. The second test only checks the title for another type and that back
 * finishes the screen.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hfgl.fpshz.dqsl.R;

import java.io.File;

import utils.FileSizeUtil;

@RunWith(RobolectricTestRunner.class)
public class PicCompressActivityTest {

    @Test
    public void compressesByRateIntoThePreview() throws Exception {
        String path = writePicture("a.png", 400, 300, Color.RED, Color.BLUE);
        long len = new File(path).length();
        // The title follows the type: 13 gives "PNG压缩" here, and 12 gives the other title below.
        PicCompressActivity.picCompressType = 13;
        PicCompressActivity.picCompressPath = path;
        PicCompressActivity a = start(PicCompressActivity.class);
        assertEquals("PNG压缩", text(a.findViewById(R.id.tvPicCompressTitle)));
        // The expected text is built from the file's real length with FileSizeUtil.formatSize to
        // two places.
        assertEquals("原图：400x300px " + FileSizeUtil.formatSize(len, 2), text(a.findViewById(R.id.tvPicCompressOriginalDetails)));
        SeekBar bar = a.findViewById(R.id.sbResolvingPower);
        // The touch point lies 40/90 of the track width past the left padding; the assertions
        // expect that point to read 50%.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 40 / 90f;
        // Down and up at the same x make a tap that sets the progress from that point.
        touch(bar, MotionEvent.ACTION_DOWN, x);
        touch(bar, MotionEvent.ACTION_UP, x);
        assertEquals("50%", text(a.findViewById(R.id.tvResolvingPower)));
        // len / 2 is integer division, e.g. 1001 bytes give 500.
        String half = FileSizeUtil.formatSize(len / 2, 2);
        assertEquals("压缩后：200x150px " + half, text(a.findViewById(R.id.tvPicCompressNewsDetails)));
        a.findViewById(R.id.ivPicCompressConfirm).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        PreviewActivity p = next(a, PreviewActivity.class);
        Bitmap b = ((BitmapDrawable) p.<ImageView>findViewById(R.id.ivPreviewImage).getDrawable()).getBitmap();
        // Half of 400x300 is 200x150.
        assertEquals(200, b.getWidth());
        assertEquals(150, b.getHeight());
        assertEquals("200x150px", text(p.findViewById(R.id.tvPreviewPixel)));
        assertEquals(half, text(p.findViewById(R.id.tvPreviewSize)));
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        PicCompressActivity.picCompressType = 12;
        PicCompressActivity.picCompressPath = writePicture("b.png", 40, 30, Color.RED);
        PicCompressActivity a = start(PicCompressActivity.class);
        assertEquals("证件照压缩", text(a.findViewById(R.id.tvPicCompressTitle)));
        a.findViewById(R.id.ivPicCompressBack).performClick();
        assertTrue(a.isFinishing());
    }

    private static void touch(SeekBar bar, int action, float x) {
        long t = SystemClock.uptimeMillis();
        // The event is at the bar's vertical centre, with both down time and event time set to now
        // and meta state 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.getHeight() / 2f, 0));
    }

    private static String text(Object v) {
        return ((TextView) v).getText().toString();
    }
}
