/*
 * Binds the picture-compress layout, mapping nine views by resource id into
 * PicCompressBaseBinding's fields. mapBindings fills a ten-slot array in which slot 0 is the root
 * LinearLayout. The private constructor casts slots 1 to 9 into the base fields, clears the root's
 * tag and marks the binding dirty. Only dirtyFlags carries state: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hfgl.fpshz.dqsl.R;

public class PicCompressBinding extends PicCompressBaseBinding {

    /**
     * Resource id to slot index, from 1 to 9. Index 0 is left for the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivPicCompressBack, 1);
        viewIds.put(R.id.ivPicCompressImage, 2);
        viewIds.put(R.id.tvPicCompressTitle, 3);
        viewIds.put(R.id.tvPicCompressOriginalDetails, 4);
        viewIds.put(R.id.sbResolvingPower, 5);
        viewIds.put(R.id.tvResolvingPower, 6);
        viewIds.put(R.id.tvPicCompressNewsDetails, 7);
        viewIds.put(R.id.ivPicCompressAgain, 8);
        viewIds.put(R.id.ivPicCompressConfirm, 9);
    }

    public long dirtyFlags = -1;

    public PicCompressBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: index 0 for the root and indices 1 to 9 from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private PicCompressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order. For example, slot 8
        // (ivPicCompressAgain) comes first for againButton, and slot 6 (tvResolvingPower) comes
        // last for resolvingPowerText.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (TextView) bindings[1], (ImageView) bindings[9], (ImageView) bindings[2], (SeekBar) bindings[5], (TextView) bindings[7], (TextView) bindings[4]
                , (TextView) bindings[3], (TextView) bindings[6]);
        LinearLayout llPicCompress = (LinearLayout) bindings[0];
        // Clears the root's tag now that mapBindings has read it.
        llPicCompress.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until executeBindings runs.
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
            // The check runs under the lock, so it sees the value last written by invalidateAll or
            // executeBindings.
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
