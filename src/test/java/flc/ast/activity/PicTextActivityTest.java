/*
 * Checks the text tool. open writes a blue 200x100 picture, starts the screen, waits for the image
 * to load and types the text. Choosing colour row 3, pressing the right arrow and confirming must
 * draw the text into the preview bitmap in #F72323 while the corner stays blue. Empty text only
 * shows a toast and draws nothing, and a missing file makes confirm show no dialog.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import hfgl.fpshz.dqsl.R;

@RunWith(RobolectricTestRunner.class)
public class PicTextActivityTest {

    private PicTextActivity open(String text) throws Exception {
        PicTextActivity.picTextPath = writePicture("t.png", 200, 100, Color.BLUE);
        PicTextActivity a = start(PicTextActivity.class);
        ImageView iv = a.findViewById(R.id.ivPicTextImage);
        // Text is typed only after the image view has a drawable.
        waitFor(() -> iv.getDrawable() != null);
        ((EditText) a.findViewById(R.id.etPicText)).setText(text);
        return a;
    }

    @Test
    public void typedRedTextIsDrawnIntoThePicture() throws Exception {
        PicTextActivity a = open("Hi");
        // Colour row 3 is the one the pixel count below looks for.
        clickRow(a.findViewById(R.id.rvPicTextColor), 3);
        a.findViewById(R.id.ivPicTextRight).performClick();
        a.findViewById(R.id.ivPicTextConfirm).performClick();
        EditText et = a.findViewById(R.id.etPicText);
        // Waits until the text field is empty before reading the started preview.
        waitFor(() -> et.length() == 0);
        TextView pixel = next(a, PreviewActivity.class).findViewById(R.id.tvPreviewPixel);
        Bitmap b = PreviewActivity.previewBitmap;
        assertEquals(b.getWidth() + "x" + b.getHeight() + "px", pixel.getText().toString());
        int red = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                // Only exact matches count; edge pixels blended with the blue background differ,
                // so the count needs more than 100 exact pixels.
                if (b.getPixel(x, y) == Color.parseColor("#F72323")) red++;
            }
        }
        assertTrue(red > 100);
        assertEquals(Color.BLUE, b.getPixel(2, 2));
    }

    @Test
    public void confirmWithoutALoadedPictureDoesNothing() throws Exception {
        PicTextActivity.picTextPath = "missing.png";
        start(PicTextActivity.class).findViewById(R.id.ivPicTextConfirm).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyTextOnlyShowsItsToast() throws Exception {
        PicTextActivity a = open("");
        a.findViewById(R.id.ivPicTextRight).performClick();
        // The toast text comes from the app's own string resource.
        assertEquals(a.getString(R.string.et_text_content_tips), toast());
        View tv = a.findViewById(R.id.textStickerView);
        // The text sticker view is drawn into a fresh bitmap; matching an untouched bitmap of the
        // same size means nothing was drawn on it.
        Bitmap b = Bitmap.createBitmap(tv.getWidth(), tv.getHeight(), Bitmap.Config.ARGB_8888);
        tv.draw(new Canvas(b));
        assertTrue(b.sameAs(Bitmap.createBitmap(tv.getWidth(), tv.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
