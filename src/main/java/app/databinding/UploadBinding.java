/*
 * Binds the upload layout, finding six views by resource id and passing them to UploadBaseBinding.
 * The public constructor fills a seven-slot array through mapBindings, with the root LinearLayout
 * at slot 0. The private constructor casts slots 1 to 6 into the base fields, clears the root's
 * tag and invalidates the binding. Nothing is bound from variables, so executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import hfgl.fpshz.dqsl.R;

public class UploadBinding extends UploadBaseBinding {

    /**
     * Resource id to slot, from 1 to 6. container5 takes slot 4, and slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivUploadBack, 1);
        viewIds.put(R.id.ivUploadComplete, 2);
        viewIds.put(R.id.rvUpload, 3);
        viewIds.put(R.id.container5, 4);
        viewIds.put(R.id.ivUploadStart, 5);
        viewIds.put(R.id.ivUploadDownload, 6);
    }

    public long dirtyFlags = -1;

    public UploadBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private UploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow UploadBaseBinding's order. For example, slot 4 (container5) becomes
        // container, and slot 6 (ivUploadDownload) comes before slot 5 (ivUploadStart).
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[5], (RecyclerView) bindings[3]
        );
        LinearLayout llUpload = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it.
        llUpload.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a rebind, which resets the flag to 0.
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
