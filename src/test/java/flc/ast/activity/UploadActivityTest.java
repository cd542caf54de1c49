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
import java.util.ArrayList;
import java.util.List;

import manager.UploadManager;
import utils.FileSizeUtil;
import utils.StoragePathUtil;

@RunWith(RobolectricTestRunner.class)
public class UploadActivityTest {

    private ActivityController<UploadActivity> c;
    private UploadActivity a;

    @Before
    public void setUp() throws Exception {
        FakeMediaStore.install();
        UploadManager.getInstance().uploads.clear();
        UploadManager.getInstance().listeners.clear();
        UploadActivity.uploadList = List.of(bean("a"), bean("b"));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void batchCompressSavesAllToPublicPicturesAndMarksRowsSaved() throws Exception {
        open();
        for (int i = 0; i < 2; i++) {
            UploadBean b = a.mUploadAdapter.getItem(i);
            assertEquals("压缩后：40x30px " + FileSizeUtil.formatSize(new File(b.getCompressPath()).length(), 2), details(i).getText().toString());
        }
        assertEquals("全部图片压缩完成", toast());
        grant();
        a.findViewById(R.id.ivUploadDownload).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        TextView count = d.findViewById(R.id.tvDownloadCount);
        waitFor(() -> count.getText().toString().equals("2/2"));
        for (UploadBean b : a.mUploadAdapter.getData()) {
            assertEquals(new File(b.getCompressPath()).length(), new File(FakeMediaStore.publicDir(), b.getName() + ".jpg").length());
        }
        d.findViewById(R.id.ivDownloadConfirm).performClick();
        assertTrue(details(0).isSelected() && details(1).isSelected());
        a.findViewById(R.id.ivUploadDownload).performClick();
        assertEquals("全部图片都已保存", toast());
        File dir = new File(StoragePathUtil.getRootPath() + "/appPic");
        assertTrue(dir.isDirectory());
        c.pause().stop().destroy();
        assertFalse(dir.exists());
        UploadActivity.uploadList = List.of(bean("c"));
        open();
        assertEquals(1, a.mUploadAdapter.getData().size());
    }

    @Test
    public void rowDetailsSaveThatRowThenToastAlreadySaved() throws Exception {
        open();
        grant();
        details(1).performClick();
        waitFor(() -> a.mUploadAdapter.getItem(1).isHasDownload());
        assertEquals("保存成功", toast());
        assertTrue(new File(FakeMediaStore.publicDir(), "b.jpg").isFile());
        assertFalse(new File(FakeMediaStore.publicDir(), "a.jpg").exists());
        details(1).performClick();
        assertEquals("这张图片已保存", toast());
    }

    @Test
    public void startButtonAddsPickedPicturesWithoutRepeats() throws Exception {
        open();
        a.findViewById(R.id.ivUploadStart).performClick();
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(16, SelectPicActivity.selectPicType);
        ArrayList<UploadBean> more = new ArrayList<>(List.of(bean("c")));
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, new Intent().putExtra("selectList", more));
        waitFor(() -> more.get(0).uploadStatus == 2);
        List<String> names = new ArrayList<>();
        for (UploadBean b : a.mUploadAdapter.getData()) names.add(b.getName());
        assertEquals(List.of("a", "b", "c"), names);
    }

    @Test
    public void downloadBeforeCompressionEndsShowsTip() throws Exception {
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

    private static UploadBean bean(String n) throws Exception {
        return new UploadBean(writePicture(n + ".png", 40, 30, Color.RED, Color.BLUE), n, "40x30px", "1KB");
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private TextView details(int i) {
        RecyclerView l = a.findViewById(R.id.rvUpload);
        lay(l);
        return l.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvUploadCompressDetails);
    }
}
