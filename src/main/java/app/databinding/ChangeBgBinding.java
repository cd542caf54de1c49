/*
 * Resolves the background change screen's five views into typed final fields once. mapBindings
 * builds a six-slot array from viewIds, and the private constructor casts each slot and tags the
 * root with this binding. It ends with invalidateAll, which marks the binding dirty and requests a
 * rebind. With no variables, executeBindings only resets dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.view.PhotoModelView;

/**
 * Binding for the background change screen: the coloured container with the cut-out photo, the
 * colour list, back and confirm; it declares no variables, so executeBindings only clears the dirty
 * flag.
 */
public class ChangeBgBinding extends ViewDataBinding {

    /**
     * Slot order is back 1, container 2, photo 3, colour list 4 and confirm 5; the private
     * constructor reads exactly these indexes.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivChangeBgBack, 1);
        viewIds.put(R.id.flChangeBgContainer, 2);
        viewIds.put(R.id.ivChangeBgImg, 3);
        viewIds.put(R.id.rvChangeBgColor, 4);
        viewIds.put(R.id.ivChangeBgConfirm, 5);
    }

    public final ImageView ivChangeBgBack;

    public final FrameLayout flChangeBgContainer;

    public final PhotoModelView ivChangeBgImg;

    public final RecyclerView rvChangeBgColor;

    public final ImageView ivChangeBgConfirm;

    public long dirtyFlags = -1;

    public ChangeBgBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root in slot 0 plus 5 mapped ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ChangeBgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivChangeBgBack = (ImageView) bindings[1];
        this.flChangeBgContainer = (FrameLayout) bindings[2];
        // Slot 3 must be a PhotoModelView; any other class at ivChangeBgImg throws
        // ClassCastException.
        this.ivChangeBgImg = (PhotoModelView) bindings[3];
        this.rvChangeBgColor = (RecyclerView) bindings[4];
        this.ivChangeBgConfirm = (ImageView) bindings[5];
        LinearLayout llChangeBg = (LinearLayout) bindings[0];
        // Clears the layout tag on the slot-0 root; setRootTag then stores this binding on the
        // root view.
        llChangeBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Held under the binding's own lock so it cannot interleave with the reset in
        // executeBindings.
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
        // Clearing the flag is all a rebind does here.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
