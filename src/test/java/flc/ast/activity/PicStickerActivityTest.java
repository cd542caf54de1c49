/*
 * Checks that stickers placed over the picture land in the saved picture at the spot they show on
 * screen. The test adds sticker row 0 twice and maps the sticker view's centre into picture
 * coordinates with the inverse image matrix. After confirm, the preview bitmap must keep the
 * picture's own size, show the sticker's colour at that point and keep a blue corner. With a
 * missing file, confirm must show no dialog.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.widget.TextView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import hfgl.fpshz.dqsl.R;

@RunWith(RobolectricTestRunner.class)
public class PicStickerActivityTest {

    @Test
    public void stickersAreDrawnIntoThePictureAtTheirScreenPlace() throws Exception {
        PicStickerActivity.picStickerPath = writePicture("s.png", 200, 100, Color.BLUE);
        PicStickerActivity a = start(PicStickerActivity.class);
        ImageViewTouch iv = a.findViewById(R.id.ivPicStickerImage);
        // The picture loads in the background, so stickers are added only once the image view has
        // a drawable.
        waitFor(() -> iv.getDrawable() != null);
        StickerView sv = a.findViewById(R.id.stickerView);
        clickRow(a.findViewById(R.id.rvPicSticker), 0);
        // Two clicks on the same row put two stickers in the bank.
        clickRow(a.findViewById(R.id.rvPicSticker), 0);
        assertEquals(2, sv.getBank().size());
        Matrix inv = new Matrix();
        // The image matrix maps picture pixels to the screen, and its inverse maps back, e.g. a
        // scale of 2 with no shift takes screen (200, 100) to picture (100, 50).
        iv.getImageViewMatrix().invert(inv);
        float[] p = {sv.getWidth() / 2f, sv.getHeight() / 2f};
        inv.mapPoints(p);
        a.findViewById(R.id.ivPicStickerConfirm).performClick();
        // Waits until confirm has cleared the sticker bank.
        waitFor(() -> sv.getBank().isEmpty());
        TextView pixel = next(a, PreviewActivity.class).findViewById(R.id.tvPreviewPixel);
        Bitmap b = PreviewActivity.previewBitmap;
        assertEquals(b.getWidth() + "x" + b.getHeight() + "px", pixel.getText().toString());
        // The result keeps the decoded picture's size, not the view's.
        assertEquals(iv.getDrawable().getIntrinsicWidth(), b.getWidth());
        assertEquals(iv.getDrawable().getIntrinsicHeight(), b.getHeight());
        // The expected colour is sampled from the sticker drawable at (48, 48).
        int sticker = BitmapFactory.decodeResource(a.getResources(), R.drawable.sticker_1).getPixel(48, 48);
        assertEquals(sticker, b.getPixel((int) p[0], (int) p[1]));
        // The corner pixel (2, 2) must still be blue, so the stickers did not cover the whole
        // picture.
        assertEquals(Color.BLUE, b.getPixel(2, 2));
    }

    @Test
    public void confirmWithoutALoadedPictureDoesNothing() throws Exception {
        PicStickerActivity.picStickerPath = "missing.png";
        start(PicStickerActivity.class).findViewById(R.id.ivPicStickerConfirm).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
