/*
 * Maps the picture picker layout's views into typed fields. The public constructor has mapBindings
 * fill a five-slot array, with the root LinearLayout in slot 0 and four views in the slots viewIds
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
import androidx.recyclerview.widget.RecyclerView;

import hfgl.fpshz.dqsl.R;

/**
 * Binding for the picture picker: back, confirm, the gallery grid and the picked row; it declares no
 * variables, so executeBindings only clears the dirty flag.
 */
public class SelectPicBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot in the bindings array; slot 0 is the root, so numbering starts
     * at 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivSelectPicBack, 1);
        viewIds.put(R.id.tvSelectPicConfirm, 2);
        viewIds.put(R.id.rvSelectPic, 3);
        viewIds.put(R.id.rvSelectPicResult, 4);
    }

    public final ImageView ivSelectPicBack;

    public final TextView tvSelectPicConfirm;

    public final RecyclerView rvSelectPic;

    public final RecyclerView rvSelectPicResult;

    public long dirtyFlags = -1;

    public SelectPicBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the root plus four mapped views; a new entry in viewIds needs this size
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private SelectPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivSelectPicBack = (ImageView) bindings[1];
        this.tvSelectPicConfirm = (TextView) bindings[2];
        this.rvSelectPic = (RecyclerView) bindings[3];
        this.rvSelectPicResult = (RecyclerView) bindings[4];
        LinearLayout llSelectPic = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        llSelectPic.setTag(null);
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
