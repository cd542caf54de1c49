package flc.ast.activity;

import static flc.ast.TestSupport.start;
import static flc.ast.TestSupport.writePicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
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
    public void showsThePictureOriginalSize() throws Exception {
        String path = writePicture("a.png", 400, 300, Color.RED, Color.BLUE);
        PicCompressActivity.picCompressType = 13;
        PicCompressActivity.picCompressPath = path;
        PicCompressActivity activity = start(PicCompressActivity.class);
        String size = FileSizeUtil.formatSize(new File(path).length(), 2);
        assertEquals("原图：400x300px " + size, ((TextView) activity.findViewById(R.id.tvPicCompressOriginalDetails)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tvPicCompressTitle)).getText().length() > 0);
    }
}
