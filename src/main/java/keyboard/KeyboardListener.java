package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps the focused text field of an activity above the soft keyboard: while the keyboard shows,
 * the content is moved up by as much as the field would be covered (at most the keyboard's
 * height); when it hides, the content goes back.
 */
public class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity activity;
    private final View content;
    private final Rect visible = new Rect();

    public KeyboardListener(Activity activity) {
        this.activity = activity;
        this.content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        content.getWindowVisibleDisplayFrame(visible);
        int rootHeight = content.getRootView().getHeight();
        int keyboardHeight = rootHeight - visible.bottom;
        // Less than 15% of the window hidden is a system bar, not a keyboard.
        boolean keyboardShown = rootHeight > 0 && keyboardHeight > rootHeight * 0.15f;
        View focus = activity.getCurrentFocus();
        float shift = 0;
        if (keyboardShown && focus != null) {
            int[] location = new int[2];
            focus.getLocationOnScreen(location);
            // The place of the field without the shift already applied.
            float fieldBottom = location[1] + focus.getHeight() - content.getTranslationY();
            shift = Math.min(Math.max(0, fieldBottom - visible.bottom), keyboardHeight);
        }
        if (content.getTranslationY() != -shift) {
            content.setTranslationY(-shift);
        }
    }
}
