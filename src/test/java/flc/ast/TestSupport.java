package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the screen tests: pictures written to files, the main looper run until work
 * that the app does on background threads has come back, and what a toast shows.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Writes a w x h PNG filled with one colour, or with the given colours as equal vertical bands.
     */
    public static String writePicture(String name, int w, int h, int... colors) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(w * i / (float) colors.length, 0, w * (i + 1) / (float) colors.length, h, paint);
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric's native graphics set up their first decode lazily, and two background
        // threads doing that at once abort the JVM; one decode here does it on this thread.
        BitmapFactory.decodeFile(file.getPath());
        return file.getAbsolutePath();
    }

    /**
     * Runs the main looper until the condition holds (background work posts its result there).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Starts a screen as the launcher would. On a device utilcode's own provider initialises it at
     * start; Robolectric installs no providers from the manifest, so this does it.
     */
    public static <T extends Activity> T start(Class<T> cls) {
        Utils.init(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * The activity that the given one started last, created and shown.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + cls.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The text of the latest toast (utilcode shows its toasts in a view of its own).
     */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Lays out a list so that its rows exist, then clicks row `position`.
     */
    public static void clickRow(RecyclerView list, int position) {
        lay(list);
        list.scrollToPosition(position);
        lay(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Measures and lays a list out at 1080x1920 so that its rows exist. */
    public static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
