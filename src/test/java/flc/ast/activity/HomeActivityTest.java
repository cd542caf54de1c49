/*
 * Exercises the launcher and the screens it hands pictures to. Most tests start HomeActivity,
 * click a row and build the next activity from the intent it started, because Robolectric records
 * started activities without launching them. The feature test fills FakeMediaStore with two
 * pictures so the picker grid has rows, then reads the static fields each destination screen was
 * given. Other tests cover confirming the picker directly, the refused permission in the ID photo
 * dialog and the preview screen on its own.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.clickRow;
import static flc.ast.TestSupport.lay;
import static flc.ast.TestSupport.start;
import static flc.ast.TestSupport.waitFor;
import static flc.ast.TestSupport.writePicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.Arrays;

import flc.ast.FakeMediaStore;
import flc.ast.bean.HomeBean;
import hfgl.fpshz.dqsl.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The start command: shows the launcher, prints its texts and writes target/home.png. */
    @Test
    public void startsOnTheLauncher() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // The feature list has ten rows and the ID photo list seven; the counts must match the
        // launcher's data.
        assertEquals(10, rows(home, R.id.rvHome).getItemCount());
        assertEquals(7, rows(home, R.id.rvIdPhoto).getItemCount());
        // Row 0 of the image size list is the custom entry, recognised by its scale text.
        assertEquals("自定义", ((HomeBean) rows(home, R.id.rvImageSize).getItem(0)).getScale());
        assertEquals("260x378px", ((HomeBean) rows(home, R.id.rvIdPhoto).getItem(2)).getPixel());
        View root = home.getWindow().getDecorView();
        // Visible texts and every row name go to standard output for a look at what the launcher
        // shows.
        printTexts(root);
        for (int id : new int[]{R.id.rvHome, R.id.rvIdPhoto, R.id.rvImageSize}) {
            BaseQuickAdapter<?, ?> rows = rows(home, id);
            for (int i = 0; i < rows.getItemCount(); i++) {
                System.out.println(((HomeBean) rows.getItem(i)).getName());
            }
        }
        // The shot takes the decor view's laid-out size; the target folder must already exist in
        // the working directory, or the FileOutputStream fails.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void eachFeatureLeadsToItsScreenWithThePick() throws Exception {
        // The store is installed and filled before home starts, so each picker screen finds two
        // pictures.
        FakeMediaStore.install();
        String older = writePicture("older.png", 40, 30, Color.RED);
        String newer = writePicture("newer.png", 40, 30, Color.BLUE);
        FakeMediaStore.gallery.addAll(Arrays.asList(older, newer));
        // Entries follow the order of rvHome's rows; PicCompressActivity appears twice because
        // rows 6 and 7 both lead there.
        Class<?>[] screens = {PicPuzzleActivity.class, PicStickerActivity.class, PicTextActivity.class,
                PicTonalActivity.class, ScanImageActivity.class, TailorActivity.class, PicCompressActivity.class,
                PicCompressActivity.class, AppointCompressActivity.class, UploadActivity.class};
        HomeActivity home = start(HomeActivity.class);
        for (int i = 0; i < screens.length; i++) {
            clickRow(home.findViewById(R.id.rvHome), i);
            // The picker is built from the intent that home just started, since Robolectric does
            // not launch it.
            SelectPicActivity select = Robolectric.buildActivity(SelectPicActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            RecyclerView grid = select.findViewById(R.id.rvSelectPic);
            // The gallery loads off the main thread, and the grid reaches two rows once waitFor
            // has run the posted result.
            waitFor(() -> grid.getAdapter().getItemCount() == 2);
            // The store lists the newest first, so row 1 is the older picture, and every screen
            // gets older as its pick.
            clickRow(grid, 1);
            // Only the puzzle, row 0, takes several pictures, so only it gets a second click.
            if (i == 0) {
                clickRow(grid, 0);
                // The tips show the order of selection: older, clicked first, shows 1, and newer,
                // clicked second, shows 2.
                assertEquals("2", countTip(grid, 0));
                assertEquals("1", countTip(grid, 1));
            }
            // Confirm starts the feature screen and stores the pick in its static field.
            select.findViewById(R.id.tvSelectPicConfirm).performClick();
            Intent next = shadowOf(select).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // The puzzle list keeps the click order, older then newer.
        assertEquals(Arrays.asList(older, newer), PicPuzzleActivity.picPuzzleList);
        assertEquals(older, PicTextActivity.picTextPath);
        // These fields are static, so after the loop they hold what the last visit to each screen
        // set.
        assertEquals(7, ScanImageActivity.scanImageType);
        assertEquals(13, PicCompressActivity.picCompressType);
        assertEquals(1, UploadActivity.uploadList.size());
        // The upload entry reports the picture's own size, 40x30 as written.
        assertEquals("40x30px", UploadActivity.uploadList.get(0).getPixel());
    }

    @Test
    public void addingPicturesAnswersWithTheSelectList() throws Exception {
        FakeMediaStore.install();
        FakeMediaStore.gallery.add(writePicture("one.png", 20, 10, Color.GREEN));
        // The type is set directly before the screen starts, without the launcher.
        SelectPicActivity.selectPicType = 16;
        SelectPicActivity select = start(SelectPicActivity.class);
        RecyclerView grid = select.findViewById(R.id.rvSelectPic);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        select.findViewById(R.id.tvSelectPicConfirm).performClick();
        // Confirm with nothing chosen leaves the screen open.
        assertEquals(false, select.isFinishing());
        clickRow(grid, 0);
        select.findViewById(R.id.tvSelectPicConfirm).performClick();
        assertEquals(SelectPicActivity.RESULT_OK, shadowOf(select).getResultCode());
        // The answer travels as a serializable extra named selectList that holds UploadBean items.
        java.util.List<?> list = (java.util.List<?>) shadowOf(select).getResultIntent().getSerializableExtra("selectList");
        assertEquals("one.png", ((flc.ast.bean.UploadBean) list.get(0)).getName());
    }

    @Test
    public void idPhotoUploadWithoutPermissionOpensNothing() {
        HomeActivity home = start(HomeActivity.class);
        // Row 0 is the one-inch preset, and clicking it opens a tips dialog that carries its name.
        clickRow(home.findViewById(R.id.rvIdPhoto), 0);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("一寸", ((TextView) tips.findViewById(R.id.tvTipsName)).getText().toString());
        tips.findViewById(R.id.ivTipsUpload).performClick();
        // Upload first asks for storage permission, which Robolectric records as a started
        // activity with the request action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        // The request is answered as denied, under the request code the screen used.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // After a denial, no screen is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void previewShowsTheResultAndItsTexts() {
        // Preview reads these static fields when it starts, so they are set before start.
        PreviewActivity.previewBitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        PreviewActivity.previewPixel = "3x2px";
        PreviewActivity.previewSize = "1.00KB";
        PreviewActivity preview = start(PreviewActivity.class);
        assertEquals("3x2px", ((TextView) preview.findViewById(R.id.tvPreviewPixel)).getText().toString());
        assertEquals("1.00KB", ((TextView) preview.findViewById(R.id.tvPreviewSize)).getText().toString());
        preview.findViewById(R.id.ivPreviewBack).performClick();
        assertEquals(true, preview.isFinishing());
    }

    private static BaseQuickAdapter<?, ?> rows(HomeActivity home, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(id)).getAdapter();
    }

    /**
     * Lays the grid out first so that the view holder for the position exists.
     */
    private static String countTip(RecyclerView grid, int position) {
        lay(grid);
        TextView tip = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvSelectPicCountTips);
        return tip.getText().toString();
    }

    private static void printTexts(View view) {
        // A TextView that is not shown prints nothing; only ViewGroups are descended, depth first.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
