/*
 * Binds the custom-size layout to typed view fields: a close ImageView, five StkEditText fields
 * and a confirm ImageView are found by resource id and handed to CustomSizeBaseBinding. The public
 * constructor maps the view tree into an array, and the private one casts each slot into place and
 * marks the binding dirty. executeBindings only clears the flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.view.StkEditText;

public class CustomSizeBinding extends CustomSizeBaseBinding {

    /**
     * Maps each view's resource id to its slot in the array that mapBindings fills. Slot 0 is kept
     * for the root LinearLayout, so the ids take slots 1 to 7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivCustomSizeClose, 1);
        viewIds.put(R.id.etCustomSizeWidth, 2);
        viewIds.put(R.id.etCustomSizeHeight, 3);
        viewIds.put(R.id.etCustomSizeMin, 4);
        viewIds.put(R.id.etCustomSizeMax, 5);
        viewIds.put(R.id.etCustomSizePixel, 6);
        viewIds.put(R.id.ivCustomSizeConfirm, 7);
    }

    /**
     * Starts at -1 (all bits set). invalidateAll in the constructor sets it to 1, and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    public CustomSizeBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 through 7. The count must exceed the largest value in
        // viewIds, or that view would get no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private CustomSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 3 comes first and
        // slot 7 last.
        super(bindingComponent, root, 0, (StkEditText) bindings[3], (StkEditText) bindings[5], (StkEditText) bindings[4], (StkEditText) bindings[6], (StkEditText) bindings[2], (ImageView) bindings[1]
                , (ImageView) bindings[7]);
        LinearLayout llCustomSize = (LinearLayout) bindings[0];
        llCustomSize.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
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
