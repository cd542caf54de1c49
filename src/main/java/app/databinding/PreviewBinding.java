/*
 * Maps the preview screen layout's views into typed fields. The public constructor has mapBindings
 * fill a six-slot array, with the root LinearLayout in slot 0 and five views in the slots viewIds
 * assigns, then casts each slot into its field. dirtyFlags is the only state: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it without writing to any view.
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

/**
 * Binding for the preview screen: back, save, the result picture and its pixel and size texts; it
 * declares no variables, so executeBindings only clears the dirty flag.
 */
public class PreviewBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot in the bindings array; slot 0 is the root, so numbering starts
     * at 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivPreviewBack, 1);
        viewIds.put(R.id.ivPreviewImage, 2);
        viewIds.put(R.id.tvPreviewPixel, 3);
        viewIds.put(R.id.tvPreviewSize, 4);
        viewIds.put(R.id.tvPreviewSave, 5);
    }

    public final ImageView ivPreviewBack;

    public final ImageView ivPreviewImage;

    public final TextView tvPreviewPixel;

    public final TextView tvPreviewSize;

    public final TextView tvPreviewSave;

    public long dirtyFlags = -1;

    public PreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root plus five mapped views; a new entry in viewIds needs this size
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private PreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivPreviewBack = (ImageView) bindings[1];
        this.ivPreviewImage = (ImageView) bindings[2];
        this.tvPreviewPixel = (TextView) bindings[3];
        this.tvPreviewSize = (TextView) bindings[4];
        this.tvPreviewSave = (TextView) bindings[5];
        LinearLayout llPreview = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        llPreview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings runs.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock that invalidateAll and executeBindings use to write the
            // flag.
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
            // Nothing is bound to views, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
