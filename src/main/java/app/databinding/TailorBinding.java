/*
 * Binds the tailor layout to CropBaseBinding: six views are looked up by resource id, including a
 * CropImageView, an ImageViewTouch and a RecyclerView. The public constructor gathers them into a
 * seven-slot array with mapBindings. The private constructor casts each slot into the base fields,
 * clears the root LinearLayout's tag and requests the first rebind. dirtyFlags is the only mutable
 * state; invalidateAll sets it and executeBindings clears it, both under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import hfgl.fpshz.dqsl.R;

public class TailorBinding extends CropBaseBinding {

    /**
     * Slots 1 to 6 for the mapped views. Slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivTailorBack, 1);
        viewIds.put(R.id.ivTailorMake, 2);
        viewIds.put(R.id.ivTailorImage, 3);
        viewIds.put(R.id.cropImgView, 4);
        viewIds.put(R.id.rvTailor, 5);
        viewIds.put(R.id.ivTailorConfirm, 6);
    }

    public long dirtyFlags = -1;

    public TailorBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private TailorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is CropBaseBinding's. For example, slot 4 (cropImgView) comes first
        // and slot 5 (rvTailor) last, while slot 1 (ivTailorBack) is cast to TextView.
        super(bindingComponent, root, 0, (CropImageView) bindings[4], (TextView) bindings[1], (ImageView) bindings[6], (ImageViewTouch) bindings[3], (ImageView) bindings[2]
                , (RecyclerView) bindings[5]);
        LinearLayout llTailor = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is complete.
        llTailor.setTag(null);
        setRootTag(root);
        // Comes after setRootTag, so the binding is attached to the root before the rebind is
        // requested.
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
