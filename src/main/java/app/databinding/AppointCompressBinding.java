/*
 * Binds the size-range compress screen's seven views to typed fields in a single pass over the
 * view tree. The public constructor hands viewIds to mapBindings for an eight-slot array. The
 * private one casts each slot, clears the root's tag, records the binding on the root and marks it
 * dirty. dirtyFlags is the only mutable state, and the flag methods read and write it under the
 * object's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.view.StkEditText;

/**
 * Binding for the compress-into-a-size-range screen: the picture, its original size text, the min
 * and max fields, back, again and confirm; it declares no variables, so executeBindings only clears
 * the dirty flag.
 */
public class AppointCompressBinding extends ViewDataBinding {

    /**
     * Example: etAppointCompressMin maps to 4 and etAppointCompressMax to 5, the indexes the
     * constructor casts to StkEditText; swapping the numbers here swaps the two fields.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivAppointCompressBack, 1);
        viewIds.put(R.id.ivAppointCompressImg, 2);
        viewIds.put(R.id.tvAppointCompressOriginal, 3);
        viewIds.put(R.id.etAppointCompressMin, 4);
        viewIds.put(R.id.etAppointCompressMax, 5);
        viewIds.put(R.id.ivAppointCompressAgain, 6);
        viewIds.put(R.id.ivAppointCompressConfirm, 7);
    }

    public final ImageView ivAppointCompressBack;

    public final ImageView ivAppointCompressImg;

    public final TextView tvAppointCompressOriginal;

    public final StkEditText etAppointCompressMin;

    public final StkEditText etAppointCompressMax;

    public final ImageView ivAppointCompressAgain;

    public final ImageView ivAppointCompressConfirm;

    /**
     * -1 marks everything dirty; invalidateAll sets 0x1 at the end of construction and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public AppointCompressBinding(DataBindingComponent bindingComponent, View root) {
        // Size 8 is the root in slot 0 plus 7 mapped ids in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private AppointCompressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivAppointCompressBack = (ImageView) bindings[1];
        this.ivAppointCompressImg = (ImageView) bindings[2];
        this.tvAppointCompressOriginal = (TextView) bindings[3];
        // Min and max both arrive as StkEditText; a different widget class at either id throws
        // ClassCastException.
        this.etAppointCompressMin = (StkEditText) bindings[4];
        this.etAppointCompressMax = (StkEditText) bindings[5];
        this.ivAppointCompressAgain = (ImageView) bindings[6];
        this.ivAppointCompressConfirm = (ImageView) bindings[7];
        LinearLayout llAppointCompress = (LinearLayout) bindings[0];
        llAppointCompress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        // Does not bind now; a later pass runs executeBindings.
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
        // Every call returns true and the value is discarded, whatever the id.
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
        // The binding watches no fields, so no change is ever reported.
        return false;
    }
}
