/*
 * Crops a 400x300 picture in two colour bands with a size preset set through static fields. open
 * sets the path and preset, starts the screen, waits until the crop view has a rectangle, and
 * presses confirm. A millimetre preset must reach the preview with its pixel text and a 25:35
 * bitmap. The custom preset answers empty or conflicting fields with a toast and no preview. A
 * missing file makes confirm show no dialog.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.stark.imgedit.view.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.bean.HomeBean;
import hfgl.fpshz.dqsl.R;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    private CropActivity open(String scale, String pixel) throws Exception {
        CropActivity.cropPath = writePicture("c.png", 400, 300, Color.RED, Color.BLUE);
        CropActivity.cropBean = new HomeBean(R.drawable.ic_size_1, "一寸", scale, pixel);
        CropActivity a = start(CropActivity.class);
        // Confirm waits for this: before the picture loads, the crop rectangle has zero width.
        waitFor(() -> ((CropImageView) a.findViewById(R.id.cropView)).getCropRect().width() > 0);
        a.findViewById(R.id.ivCropConfirm).performClick();
        return a;
    }

    @Test
    public void cropWithPresetBeanShowsItsPixelInPreview() throws Exception {
        CropActivity a = open("25x35mm", "295x413px");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        PreviewActivity p = next(a, PreviewActivity.class);
        assertEquals("295x413px", ((TextView) p.findViewById(R.id.tvPreviewPixel)).getText().toString());
        Bitmap b = PreviewActivity.previewBitmap;
        // 25/35 is about 0.714, and the tolerance of 0.02 accepts ratios from about 0.694 to
        // 0.734.
        assertEquals(25 / 35f, b.getWidth() / (float) b.getHeight(), 0.02f);
    }

    @Test
    public void cropCustomRefusesEmptyFieldWithoutPreview() throws Exception {
        CropActivity a = open("自定义", "");
        assertEquals("请输入宽", toast());
        int[] ids = {R.id.etCropWidth, R.id.etCropHeight, R.id.etCropMin, R.id.etCropMax, R.id.etCropResolution};
        // Every field gets the same value, so the minimum equals the maximum, and the screen still
        // answers with the min-above-max toast.
        for (int id : ids) ((TextView) a.findViewById(id)).setText("10");
        a.findViewById(R.id.ivCropConfirm).performClick();
        assertEquals("最小值不能超过最大值", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void confirmWithoutALoadedPictureDoesNothing() throws Exception {
        CropActivity.cropPath = "missing.png";
        CropActivity.cropBean = new HomeBean(R.drawable.ic_size_1, "一寸", "25x35mm", "295x413px");
        // The path names no file, so no picture loads, and confirm must open no dialog.
        start(CropActivity.class).findViewById(R.id.ivCropConfirm).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
