/*
 * Maps the scan screen layout's views into typed fields. The public constructor has mapBindings
 * fill a four-slot array, with the root LinearLayout in slot 0, then casts slots 1 to 3 into the
 * back icon, picture and scan view. dirtyFlags is the only state: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without writing to any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.view.ScanView;

/**
 * Binding for the scan screen: the picture with the scan view over it and back; it declares no
 * variables, so executeBindings only clears the dirty flag.
 */
public class ScanImageBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot in the bindings array; slot 0 is the root, so numbering starts
     * at 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivScanImageBack, 1);
        viewIds.put(R.id.ivScanImageImg, 2);
        viewIds.put(R.id.scanView, 3);
    }

    public final ImageView backIcon;

    public final ImageView imageView;

    /**
     * The cast requires the layout's scanView to be the library's ScanView.
     */
    public final ScanView scanView;

    public long dirtyFlags = -1;

    public ScanImageBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root in slot 0 plus 3 mapped ids in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ScanImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, since the layout declares no variables.
        super(bindingComponent, root, 0);
        this.backIcon = (ImageView) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.scanView = (ScanView) bindings[3];
        LinearLayout llScanImage = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        llScanImage.setTag(null);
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
