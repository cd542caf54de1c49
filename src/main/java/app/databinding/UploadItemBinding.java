/*
 * Binds the upload list item layout: six views are mapped by resource id and passed, cast to their
 * types, to UploadItemBaseBinding. mapBindings fills a seven-slot array whose slot 0 is the root
 * LinearLayout. The private constructor passes slots 1 to 6, clears the root's tag, records the
 * binding on the root and marks it dirty. Rebinding only clears dirtyFlags, because no variables
 * or observable fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.view.RoundImageView;

public class UploadItemBinding extends UploadItemBaseBinding {

    /**
     * Slots 1 to 6. R.id.llUpload takes slot 1, a LinearLayout separate from the root in slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.llUpload, 1);
        viewIds.put(R.id.ivUploadImage, 2);
        viewIds.put(R.id.tvUploadName, 3);
        viewIds.put(R.id.tvUploadOriginalDetails, 4);
        viewIds.put(R.id.sbUpload, 5);
        viewIds.put(R.id.tvUploadCompressDetails, 6);
    }

    public long dirtyFlags = -1;

    public UploadItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private UploadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor. For example, slot 2 comes first as a RoundImageView,
        // and slot 1 comes second as a LinearLayout.
        super(bindingComponent, root, 0, (RoundImageView) bindings[2], (LinearLayout) bindings[1], (SeekBar) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4]
        );
        LinearLayout llUpload = (LinearLayout) bindings[0];
        // Here the local is slot 0, the root, not the R.id.llUpload view in slot 1.
        llUpload.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind.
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
