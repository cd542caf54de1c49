/*
 * Binds the make layout by finding ten views by resource id and passing them, cast to their types,
 * to PhotoEditBaseBinding: a FrameLayout, a PhotoModelView, two RecyclerViews, three TextViews and
 * three ImageViews. The public constructor fills an eleven-slot array through mapBindings, and the
 * private one unpacks it and flags the binding dirty. Because nothing is bound from variables,
 * executeBindings only resets dirtyFlags to 0. After that, hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.view.PhotoModelView;

public class MakeBinding extends PhotoEditBaseBinding {

    /**
     * Slot numbers 1 to 10 for the mapped views. Slot 0 holds the root LinearLayout, which has no
     * entry here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivMakeBack, 1);
        viewIds.put(R.id.flMake, 2);
        viewIds.put(R.id.photoModelView, 3);
        viewIds.put(R.id.tvMakeUndertone, 4);
        viewIds.put(R.id.tvMakeSize, 5);
        viewIds.put(R.id.llUndertone, 6);
        viewIds.put(R.id.llSize, 7);
        viewIds.put(R.id.rvUndertone, 8);
        viewIds.put(R.id.rvSize, 9);
        viewIds.put(R.id.ivMakeConfirm, 10);
    }

    public long dirtyFlags = -1;

    public MakeBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots hold the root at index 0 plus the ten ids listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private MakeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is set by PhotoEditBaseBinding's parameters. For example, slot 2 (flMake) goes
        // first as a FrameLayout, and slot 1 (ivMakeBack) goes second, typed as a TextView.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (TextView) bindings[1], (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[6], (PhotoModelView) bindings[3], (RecyclerView) bindings[9], (RecyclerView) bindings[8], (TextView) bindings[5]
                , (TextView) bindings[4]);
        LinearLayout llMake = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has used it to place the root in slot 0.
        llMake.setTag(null);
        setRootTag(root);
        // Invalidation has to come last, after every field is assigned, so the scheduled rebind
        // sees a fully built binding.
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
            // Read under the same lock that invalidateAll and executeBindings use, so a pending
            // flag is not missed mid-update.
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
