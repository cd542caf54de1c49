/*
 * Tests the collage screen end to end, and the layout lookup it relies on. The first test loads
 * three 200x200 single-colour pictures, picks style row 1, switches to frame colours and picks
 * colour row 5. After confirm it reads preview pixels to check each picture's place and the lines
 * between them. Then it saves twice, first without and then with the storage permission, and
 * checks FakeMediaStore. The second test checks that each layout for 2 to 9 pictures has that many
 * areas and is found again by type and theme.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.clickRow;
import static flc.ast.TestSupport.next;
import static flc.ast.TestSupport.start;
import static flc.ast.TestSupport.toast;
import static flc.ast.TestSupport.waitFor;
import static flc.ast.TestSupport.writePicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.FakeMediaStore;

import hfgl.fpshz.dqsl.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicPuzzleActivityTest {

    @Test
    public void collageShowsThePicturesInTheChosenLayoutWithTheChosenLineColourAndSavesToTheGallery() throws Exception {
        // Installed before the screen starts, so saves reach this provider and its inserted list
        // starts empty.
        FakeMediaStore.install();
        int[] c = {Color.RED, Color.GREEN, Color.BLUE};
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            paths.add(writePicture("p" + i + ".png", 200, 200, c[i]));
        }
        PicPuzzleActivity.picPuzzleList = paths;
        PicPuzzleActivity a = start(PicPuzzleActivity.class);
        // Waits until all three pictures have been decoded into the screen's list.
        waitFor(() -> a.mBmpList.size() == 3);
        RecyclerView styles = a.findViewById(R.id.rvPicPuzzleStyle);
        // Styles show first; the colour list stays hidden until the frame tab is pressed.
        assertEquals(View.VISIBLE, styles.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rvPicPuzzleColor).getVisibility());
        // row 1: straight theme 1, one picture on top, two below
        clickRow(styles, 1);
        a.findViewById(R.id.tvPicPuzzleFrame).performClick();
        clickRow(a.findViewById(R.id.rvPicPuzzleColor), 5);
        a.findViewById(R.id.ivPicPuzzleConfirm).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        PreviewActivity p = next(a, PreviewActivity.class);
        ImageView iv = p.findViewById(R.id.ivPreviewImage);
        Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int w = b.getWidth(), h = b.getHeight();
        // The preview bitmap is exactly as wide as the collage view.
        assertEquals(a.findViewById(R.id.puzzleView).getWidth(), w);
        int line = Color.parseColor("#CDA163");
        // Samples for the one-on-top, two-below layout, e.g. w = h = 1000: red at (500, 250),
        // green at (250, 750), blue at (750, 750). Line colour is at (250, 500), on the horizontal
        // split, and at (500, 750), between the bottom two.
        assertEquals(Color.RED, b.getPixel(w / 2, h / 4));
        assertEquals(Color.GREEN, b.getPixel(w / 4, h * 3 / 4));
        assertEquals(Color.BLUE, b.getPixel(w * 3 / 4, h * 3 / 4));
        assertEquals(line, b.getPixel(w / 4, h / 2));
        assertEquals(line, b.getPixel(w / 2, h * 3 / 4));
        assertEquals(w + "x" + h + "px", ((TextView) p.findViewById(R.id.tvPreviewPixel)).getText().toString());
        // The size text must be digits and dots followed by KB.
        assertTrue(((TextView) p.findViewById(R.id.tvPreviewSize)).getText().toString().matches("[0-9.]+KB"));
        // without the storage permission nothing is written
        p.findViewById(R.id.tvPreviewSave).performClick();
        // Runs the posted work once; without the permission nothing may be inserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FakeMediaStore.inserted.isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        p.findViewById(R.id.tvPreviewSave).performClick();
        // The success toast marks the end of the save, which is done off the main thread.
        waitFor(() -> "保存成功".equals(toast()));
        assertEquals(1, FakeMediaStore.inserted.size());
        // The saved file must decode to the same pixels as the preview bitmap.
        assertTrue(b.sameAs(BitmapFactory.decodeFile(new File(FakeMediaStore.publicDir(), FakeMediaStore.inserted.get(0)).getPath())));
    }

    @Test
    public void layoutsHoldOnePiecePerPictureAndTypeOneIsStraight() {
        // n runs from 2 to 9 pictures.
        for (int n = 2; n < 10; n++) {
            for (PuzzleLayout l : PuzzleUtils.getPuzzleLayouts(n)) {
                assertEquals(n, l.getAreaCount());
                // Straight layouts are type 1 and all others type 0, which the two checks after
                // the inner loop also assert for theme 0.
                int type = l instanceof NumberStraightLayout ? 1 : 0;
                PuzzleLayout picked = PuzzleUtils.getPuzzleLayout(type, n, l.getTheme());
                assertEquals(l.getClass(), picked.getClass());
                assertEquals(l.getAreas(), picked.getAreas());
            }
            assertTrue(PuzzleUtils.getPuzzleLayout(1, n, 0) instanceof NumberStraightLayout);
            assertTrue(PuzzleUtils.getPuzzleLayout(0, n, 0) instanceof NumberSlantLayout);
        }
    }
}
