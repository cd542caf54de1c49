/*
 * Drives the compress-to-a-range screen through its two size fields. An empty minimum and a
 * minimum above the maximum each give a toast and start nothing. A range of 100 to 200 opens the
 * preview once waitFor has run the main looper. The preview must keep the 400x300 size and report
 * between 100 and 200 bytes.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hfgl.fpshz.dqsl.R;

@RunWith(RobolectricTestRunner.class)
public class AppointCompressActivityTest {

    @Test
    public void compressesIntoTheRangeAfterFieldChecks() throws Exception {
        AppointCompressActivity.appointCompressPath = writePicture("a.png", 400, 300, Color.GREEN);
        AppointCompressActivity a = start(AppointCompressActivity.class);
        confirm(a, "", "200");
        assertEquals("请输入最小值", toast());
        confirm(a, "200", "100");
        assertEquals("最小值不能超过最大值", toast());
        assertNull(shadowOf(a).peekNextStartedActivity());
        confirm(a, "100", "200");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        PreviewActivity p = next(a, PreviewActivity.class);
        assertEquals("400x300px", ((TextView) p.findViewById(R.id.tvPreviewPixel)).getText().toString());
        String size = ((TextView) p.findViewById(R.id.tvPreviewSize)).getText().toString();
        // Drops the last character and parses the rest, e.g. "150B" gives 150.
        int n = Integer.parseInt(size.substring(0, size.length() - 1));
        assertTrue(size.endsWith("B") && n >= 100 && n <= 200);
    }

    /**
     * Fills both fields, replacing any earlier text, then presses confirm.
     */
    private static void confirm(AppointCompressActivity a, String min, String max) {
        ((EditText) a.findViewById(R.id.etAppointCompressMin)).setText(min);
        ((EditText) a.findViewById(R.id.etAppointCompressMax)).setText(max);
        a.findViewById(R.id.ivAppointCompressConfirm).performClick();
    }
}
