package keyboard;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Keeps the text fields of an activity above the soft keyboard: while the keyboard shows,
 * utilcode's KeyboardUtils pads the content up by the keyboard's height; when it hides, the
 * padding goes back.
 */
public class KeyboardListener {

    public KeyboardListener(Activity activity) {
        KeyboardUtils.fixAndroidBug5497(activity);
    }
}
