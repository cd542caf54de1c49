/*
 * Robolectric tests of the crop screen on a 400x300 picture made of eight colours. open() waits
 * until the crop overlay has a rectangle. confirm() taps confirm, waits for PreviewActivity to
 * start and returns it. The tests check the default square crop taken from the picture's middle,
 * the 16:9 row, the custom-size dialog's field checks and the case of no picture.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import hfgl.fpshz.dqsl.R;
import utils.BitmapUtil;

@RunWith(RobolectricTestRunner.class)
public class TailorActivityTest {

    private TailorActivity open() throws Exception {
        int[] c = new int[8];
        // Red climbs by 32, green falls by 32 and blue swaps between 0 and 255, so all eight
        // colours differ: i = 0 gives (0, 255, 0) and i = 7 gives (224, 31, 255).
        for (int i = 0; i < 8; i++) c[i] = Color.rgb(i * 32, 255 - i * 32, i % 2 * 255);
        TailorActivity.tailorBitmap = BitmapUtil.decodeFile(writePicture("t.png", 400, 300, c));
        TailorActivity a = start(TailorActivity.class);
        // Waits until the overlay's crop rectangle has a width, which it lacks before it is first
        // set.
        waitFor(() -> ((CropImageView) a.findViewById(R.id.cropImgView)).getCropRect().width() > 0);
        return a;
    }

    private PreviewActivity confirm(TailorActivity a) throws Exception {
        a.findViewById(R.id.ivTailorConfirm).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a, PreviewActivity.class);
    }

    private String text(PreviewActivity p, int id) {
        return ((TextView) p.findViewById(id)).getText().toString();
    }

    @Test
    public void tailorCropsPresetRatioFromPictureMiddle() throws Exception {
        TailorActivity a = open();
        PreviewActivity p = confirm(a);
        Bitmap b = PreviewActivity.previewBitmap, src = TailorActivity.tailorBitmap;
        int w = b.getWidth();
        assertEquals(w, b.getHeight());
        // The square crop of a 400x300 picture spans x 50 to 350 and y 0 to 300, so source x on
        // row 150 lands at (x - 50) * w / 300 on the middle row; with w = 600, x = 75 maps to 50.
        for (int x = 75; x < 350; x += 50) {
            assertEquals(src.getPixel(x, 150), b.getPixel((x - 50) * w / 300, w / 2));
        }
        assertEquals("600X600px", text(p, R.id.tvPreviewPixel));
        clickRow(a.findViewById(R.id.rvTailor), 4);
        confirm(a);
        b = PreviewActivity.previewBitmap;
        // After row 4, the result's width over height must be 16/9 within 0.05.
        assertEquals(16 / 9f, b.getWidth() / (float) b.getHeight(), 0.05f);
    }

    @Test
    public void customSizeDialogChecksFieldsThenSetsPixelAndSize() throws Exception {
        TailorActivity a = open();
        clickRow(a.findViewById(R.id.rvTailor), 0);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ivCustomSizeConfirm).performClick();
        // Confirm with empty fields gives the width toast and leaves the dialog open.
        assertEquals("请输入宽", toast());
        assertTrue(d.isShowing());
        // The values are width, height, min, max and pixel, in the order of ids. A min equal to
        // max is turned down, and raising max to 20 lets the dialog close.
        String[] v = {"800", "600", "10", "10", "300"};
        int[] ids = {R.id.etCustomSizeWidth, R.id.etCustomSizeHeight, R.id.etCustomSizeMin, R.id.etCustomSizeMax, R.id.etCustomSizePixel};
        for (int i = 0; i < 5; i++) ((TextView) d.findViewById(ids[i])).setText(v[i]);
        d.findViewById(R.id.ivCustomSizeConfirm).performClick();
        assertEquals("最小值不能超过最大值", toast());
        ((TextView) d.findViewById(R.id.etCustomSizeMax)).setText("20");
        d.findViewById(R.id.ivCustomSizeConfirm).performClick();
        assertFalse(d.isShowing());
        PreviewActivity p = confirm(a);
        assertEquals("800X600px", text(p, R.id.tvPreviewPixel));
        String s = text(p, R.id.tvPreviewSize);
        // The file size label must be 10 to 20 followed by B, inside the min and max entered.
        assertTrue(s, s.matches("(1\\d|20)B"));
    }

    @Test
    public void confirmWithoutALoadedPictureDoesNothing() throws Exception {
        TailorActivity.tailorBitmap = null;
        // With no picture, confirm opens no dialog.
        start(TailorActivity.class).findViewById(R.id.ivTailorConfirm).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
