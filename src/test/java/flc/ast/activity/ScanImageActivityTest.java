/*
 * Robolectric tests of the scan step and the editors it hands over to. Each test puts a type and a
 * figure bitmap into ScanImageActivity's static fields, waits for the scan screen to finish, then
 * drives the next screen: type 7 opens ChangeBgActivity, type 11 opens IdentificationActivity, and
 * a make tap in TailorActivity leads through the scan to MakeActivity. confirm() taps an editor's
 * confirm button and returns the pixel label of the PreviewActivity it opens. has() checks
 * PreviewActivity.previewBitmap for an exact colour. A missing bitmap must end with the fail toast
 * and no new screen.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.clickRow;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.start;
import static flc.ast.TestSupport.toast;
import static flc.ast.TestSupport.waitFor;
import static flc.ast.TestSupport.writePicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hfgl.fpshz.dqsl.R;

import java.time.Duration;

import utils.BitmapUtil;

@RunWith(RobolectricTestRunner.class)
public class ScanImageActivityTest {

    /**
     * The background expected after choosing the third colour row on the background screen and on
     * the ID screen.
     */
    private static final int BLUE = 0xFF308DFF;
    /** The colour of the second clothes sticker (woman_big_1). */
    private static final int CLOTHES = 0xFFF2946D;

    /**
     * A 60x300 picture built from white, red and white, written to a file and decoded again; in
     * each result the red must survive and the white must be gone.
     */
    private static Bitmap figure() throws Exception {
        return BitmapUtil.decodeFile(writePicture("f.png", 60, 300, Color.WHITE, Color.RED, Color.WHITE));
    }

    /**
     * The scan screen closes itself when done, so the next started activity is read only once it
     * is finishing.
     */
    private static <T extends Activity> T scan(ScanImageActivity s, Class<T> cls) throws Exception {
        waitFor(s::isFinishing);
        return next(s, cls);
    }

    /**
     * The statics are filled before start so the new scan screen sees this test's type and
     * picture.
     */
    private static <T extends Activity> T scan(int type, Class<T> cls) throws Exception {
        ScanImageActivity.scanImageType = type;
        ScanImageActivity.scanImageBitmap = figure();
        return scan(start(ScanImageActivity.class), cls);
    }

    private static String confirm(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // the ID screen takes its snapshot 50 ms after the click
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The preview start can come after the click returns, so this waits for it instead of
        // reading it at once.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return ((TextView) next(a, PreviewActivity.class).findViewById(R.id.tvPreviewPixel)).getText().toString();
    }

    /**
     * Compares whole ARGB values, so a colour with a different alpha or one channel off does not
     * count.
     */
    private static boolean has(int color) {
        Bitmap b = PreviewActivity.previewBitmap;
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        for (int c : p) {
            if (c == color) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void changeBackgroundPutsTheFigureOnTheChosenColour() throws Exception {
        ChangeBgActivity a = scan(7, ChangeBgActivity.class);
        clickRow(a.findViewById(R.id.rvChangeBgColor), 2);
        String pixel = confirm(a, R.id.ivChangeBgConfirm);
        Bitmap b = PreviewActivity.previewBitmap;
        assertEquals(b.getWidth() + "x" + b.getHeight() + "px", pixel);
        assertEquals(BLUE, b.getPixel(1, 1));
        assertEquals(Color.RED, b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
        assertFalse(has(Color.WHITE));
    }

    @Test
    public void idPhotoShowsNewGroundClothesAndTheSizePixels() throws Exception {
        // The chosen size label is given up front and must come back unchanged on the preview.
        ScanImageActivity.scanImagePixel = "295x413px";
        IdentificationActivity a = scan(11, IdentificationActivity.class);
        clickRow(a.findViewById(R.id.rvIdentificationUndertone), 2);
        // Opens the clothes list before picking its second row, the sticker whose colour CLOTHES
        // holds.
        a.findViewById(R.id.tvIdentificationReload).performClick();
        clickRow(a.findViewById(R.id.rvIdentificationReload), 1);
        assertEquals("295x413px", confirm(a, R.id.ivIdentificationConfirm));
        assertEquals(BLUE, PreviewActivity.previewBitmap.getPixel(1, 1));
        assertTrue(has(Color.RED));
        assertTrue(has(CLOTHES));
        assertFalse(has(Color.WHITE));
    }

    @Test
    public void makeFromTailorGivesTheThirdSizePixels() throws Exception {
        // This path starts from the crop screen's bitmap, not the scan statics; the make tap opens
        // the scan screen itself.
        TailorActivity.tailorBitmap = figure();
        TailorActivity t = start(TailorActivity.class);
        t.findViewById(R.id.ivTailorMake).performClick();
        MakeActivity a = scan(next(t, ScanImageActivity.class), MakeActivity.class);
        clickRow(a.findViewById(R.id.rvUndertone), 1);
        a.findViewById(R.id.tvMakeSize).performClick();
        clickRow(a.findViewById(R.id.rvSize), 2);
        // The third size row must give a 260x378px label.
        assertEquals("260x378px", confirm(a, R.id.ivMakeConfirm));
        // The second undertone row gives a black background at the corner.
        assertEquals(Color.BLACK, PreviewActivity.previewBitmap.getPixel(1, 1));
        assertTrue(has(Color.RED));
        assertFalse(has(Color.WHITE));
    }

    @Test
    public void noCutOutShowsTheFailToastAndOpensNothing() throws Exception {
        ScanImageActivity.scanImageType = 7;
        // With no bitmap to cut out, the scan screen must still finish, show the fail toast and
        // start nothing.
        ScanImageActivity.scanImageBitmap = null;
        ScanImageActivity s = start(ScanImageActivity.class);
        waitFor(s::isFinishing);
        assertEquals(s.getString(R.string.scan_fail_tips), toast());
        assertNull(shadowOf(s).getNextStartedActivity());
    }
}
