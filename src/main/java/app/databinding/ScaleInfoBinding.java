/*
 * Binds the scale-info layout, whose root is a StkFrameLayout that the base class also keeps as
 * container. mapBindings fills a three-slot array: the root, tvTailorScale in slot 1 and
 * tvTailorPixel in slot 2. The private constructor hands these to MakeSizeLayoutBase and then
 * clears the root's tag through the container field. As in the other bindings, dirtyFlags alone
 * tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.view.container.StkFrameLayout;

public class ScaleInfoBinding extends MakeSizeLayoutBase {

    /**
     * tvTailorScale takes slot 1 and tvTailorPixel slot 2. The root takes slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvTailorScale, 1);
        viewIds.put(R.id.tvTailorPixel, 2);
    }

    public long dirtyFlags = -1;

    public ScaleInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ScaleInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as the container view. Slot 2 goes before slot 1, following
        // MakeSizeLayoutBase's parameter order.
        super(bindingComponent, root, 0, (StkFrameLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]
        );
        // Reads the field that the super constructor has just set, which is the same
        // StkFrameLayout as slot 0.
        StkFrameLayout llScaleInfo = container;
        llScaleInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written as a long literal, but it holds the same value 1 that the other bindings
            // use.
            dirtyFlags = 0x1L;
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
