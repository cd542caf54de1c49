/*
 * Robolectric tests of the batch compress-and-save screen. setUp installs FakeMediaStore, empties
 * UploadManager's shared upload and listener lists, and hands the screen two same-named pictures
 * from different folders. open() builds the screen and waits until hasCompress turns true. The
 * tests save every row through the download dialog, save one row from its details text, add picks
 * returned from SelectPicActivity, and tap download while compression is still held. Where a test
 * swaps RxJava's io scheduler for a TestScheduler, tearDown resets the plugins so the swap does
 * not reach later tests.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.lay;
import static flc.ast.TestSupport.toast;
import static flc.ast.TestSupport.waitFor;
import static flc.ast.TestSupport.writePicture;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.FakeMediaStore;
import flc.ast.bean.UploadBean;
import hfgl.fpshz.dqsl.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import manager.UploadManager;
import utils.FileSizeUtil;
import utils.StoragePathUtil;

@RunWith(RobolectricTestRunner.class)
public class UploadActivityTest {

    /**
     * The controller lets a test run the screen's later lifecycle steps, such as destroy.
     */
    private ActivityController<UploadActivity> c;
    private UploadActivity a;

    @Before
    public void setUp() throws Exception {
        FakeMediaStore.install();
        // The manager is a single shared instance, so entries from earlier tests would otherwise
        // still be there.
        UploadManager.getInstance().uploads.clear();
        UploadManager.getInstance().listeners.clear();
        // same-named pictures from two folders
        UploadActivity.uploadList = List.of(bean("dcim", Color.RED), bean("download", Color.BLUE));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void batchCompressSavesAllToPublicPicturesApartAndMarksRowsSaved() throws Exception {
        open();
        for (int i = 0; i < 2; i++) {
            UploadBean b = a.mUploadAdapter.getItem(i);
            // The size part is computed from the compressed file itself and formatted to two
            // decimals; the pixels stay 40x30.
            assertEquals("压缩后：40x30px " + FileSizeUtil.formatSize(new File(b.getCompressPath()).length(), 2), details(i).getText().toString());
        }
        assertEquals("全部图片压缩完成", toast());
        grant();
        a.findViewById(R.id.ivUploadDownload).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        TextView count = d.findViewById(R.id.tvDownloadCount);
        // The dialog counts saved pictures; 2/2 means both were written.
        waitFor(() -> count.getText().toString().equals("2/2"));
        List<byte[]> saved = new ArrayList<>();
        for (UploadBean b : a.mUploadAdapter.getData()) {
            File compressed = new File(b.getCompressPath());
            // Each saved copy is found in the fake public folder by its compressed file's name and
            // must match that file byte for byte.
            saved.add(Files.readAllBytes(new File(FakeMediaStore.publicDir(), compressed.getName()).toPath()));
            assertArrayEquals(Files.readAllBytes(compressed.toPath()), saved.get(saved.size() - 1));
        }
        // Different bytes show that the two same-named photos were saved under different names
        // rather than one over the other.
        assertFalse(Arrays.equals(saved.get(0), saved.get(1)));
        d.findViewById(R.id.ivDownloadConfirm).performClick();
        // Both rows' details texts are selected once saved.
        assertTrue(details(0).isSelected() && details(1).isSelected());
        a.findViewById(R.id.ivUploadDownload).performClick();
        // A second download with everything already saved gives this toast.
        assertEquals("全部图片都已保存", toast());
        // The screen's working folder must exist while the screen is open and be gone after
        // destroy.
        File dir = new File(StoragePathUtil.getRootPath() + "/appPic");
        assertTrue(dir.isDirectory());
        c.pause().stop().destroy();
        assertFalse(dir.exists());
        // Reopening with a one-picture list must show one row, so no rows carry over.
        UploadActivity.uploadList = List.of(bean("c", Color.RED));
        open();
        assertEquals(1, a.mUploadAdapter.getData().size());
    }

    @Test
    public void rowDetailsSaveThatRowThenToastAlreadySaved() throws Exception {
        open();
        grant();
        details(1).performClick();
        // Saving runs in the background, so the test waits for the row's saved flag.
        waitFor(() -> a.mUploadAdapter.getItem(1).isHasDownload());
        assertEquals("保存成功", toast());
        // Only this row's compressed file name reaches the media store.
        assertEquals(List.of(new File(a.mUploadAdapter.getItem(1).getCompressPath()).getName()), FakeMediaStore.inserted);
        details(1).performClick();
        assertEquals("这张图片已保存", toast());
    }

    @Test
    public void startButtonAddsPickedPicturesWithoutRepeatsAndSavesThemOnceCompressed() throws Exception {
        open();
        List<UploadBean> rows = new ArrayList<>(a.mUploadAdapter.getData());
        a.findViewById(R.id.ivUploadStart).performClick();
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        // The start button opens the picker for a result, with type 16.
        assertEquals(16, SelectPicActivity.selectPicType);
        ArrayList<UploadBean> more = new ArrayList<>(List.of(bean("c", Color.GREEN)));
        TestScheduler s = new TestScheduler();
        // Holding io work in a TestScheduler keeps the new pick uncompressed, so download must
        // answer with the wait tip.
        RxJavaPlugins.setIoSchedulerHandler(x -> s);
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, new Intent().putExtra("selectList", more));
        rows.addAll(more);
        // New picks are appended after the existing rows, in order.
        assertEquals(rows, a.mUploadAdapter.getData());
        a.findViewById(R.id.ivUploadDownload).performClick();
        assertEquals("图片正在压缩，请稍候", toast());
        // The plugins are reset first so later work uses real schedulers, and then the held
        // actions run.
        RxJavaPlugins.reset();
        s.triggerActions();
        waitFor(() -> a.hasCompress);
        grant();
        a.findViewById(R.id.ivUploadDownload).performClick();
        TextView count = ShadowDialog.getLatestDialog().findViewById(R.id.tvDownloadCount);
        waitFor(() -> count.getText().toString().equals("3/3"));
        assertTrue(FakeMediaStore.inserted.contains(new File(more.get(0).getCompressPath()).getName()));
    }

    @Test
    public void downloadBeforeCompressionEndsShowsTip() throws Exception {
        // Set before setup, so even the first compression waits until triggerActions.
        TestScheduler s = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(x -> s);
        c = Robolectric.buildActivity(UploadActivity.class).setup();
        c.get().findViewById(R.id.ivUploadDownload).performClick();
        assertEquals("图片正在压缩，请稍候", toast());
        assertFalse(c.get().hasCompress);
        s.triggerActions();
        waitFor(() -> c.get().hasCompress);
    }

    private void open() throws Exception {
        c = Robolectric.buildActivity(UploadActivity.class).setup();
        a = c.get();
        waitFor(() -> a.hasCompress);
    }

    private static UploadBean bean(String folder, int color) throws Exception {
        new File(RuntimeEnvironment.getApplication().getFilesDir(), folder).mkdirs();
        // Every picture is photo.png, 40x30, in its own folder, so the names clash across folders.
        return new UploadBean(writePicture(folder + "/photo.png", 40, 30, color), "photo", "40x30px", "1KB");
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private TextView details(int i) {
        RecyclerView l = a.findViewById(R.id.rvUpload);
        // Lays out the list so view holders exist for the positions asked for.
        lay(l);
        return l.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvUploadCompressDetails);
    }
}
