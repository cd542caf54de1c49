/*
 * Maps the start screen layout's views into typed fields. The public constructor has mapBindings
 * fill a four-slot array, with the root LinearLayout in slot 0 and the three lists in the slots
 * viewIds assigns, then casts each slot into its field. No variables or observed fields exist, so
 * dirtyFlags is the only state: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hfgl.fpshz.dqsl.R;

/**
 * Binding for the start screen: the feature list, the ID photo sizes and the crop sizes; it declares no
 * variables, so executeBindings only clears the dirty flag.
 */
public class HomeBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot in the bindings array; slot 0 belongs to the root, so numbering
     * starts at 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.rvHome, 1);
        viewIds.put(R.id.rvIdPhoto, 2);
        viewIds.put(R.id.rvImageSize, 3);
    }

    public final RecyclerView rvHome;

    public final RecyclerView rvIdPhoto;

    public final RecyclerView rvImageSize;

    public long dirtyFlags = -1;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root plus three lists; it must be larger than the highest slot in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvHome = (RecyclerView) bindings[1];
        this.rvIdPhoto = (RecyclerView) bindings[2];
        this.rvImageSize = (RecyclerView) bindings[3];
        LinearLayout llHome = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        llHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used, since nothing else can be dirty.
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
        // Accepts any id and value, stores nothing and reports success.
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
