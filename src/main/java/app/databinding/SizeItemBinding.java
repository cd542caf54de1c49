/*
 * Binds the size item layout, a LinearLayout root with one mapped ImageView, to
 * SingleImageBinding. mapBindings fills a two-slot array. The private constructor passes slot 1
 * together with the integer 2, then clears the root's tag, records the binding on the root and
 * invalidates it. No variables are bound, so rebinding only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import hfgl.fpshz.dqsl.R;

public class SizeItemBinding extends SingleImageBinding {

    /**
     * ivSizeImage takes slot 1, and slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivSizeImage, 1);
    }

    public long dirtyFlags = -1;

    public SizeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the single id in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private SizeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes in as the image, followed by the constant 2 that SingleImageBinding's
        // constructor takes.
        super(bindingComponent, root, 0, (ImageView) bindings[1], 2
        );
        LinearLayout llSize = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has placed the root in slot 0.
        llSize.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
