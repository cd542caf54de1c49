/*
 * Binds the select-picture item layout, mapping an ImageView and a TextView by resource id under a
 * RelativeLayout root. mapBindings fills a three-slot array whose slots 1 and 2 go to
 * PicItemLayoutBase. The root's tag is cleared and the binding is marked dirty during
 * construction. executeBindings then only clears that dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hfgl.fpshz.dqsl.R;

public class SelectPicItemBinding extends PicItemLayoutBase {

    /**
     * ivSelectPicImg takes slot 1 and tvSelectPicCountTips slot 2. Slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivSelectPicImg, 1);
        viewIds.put(R.id.tvSelectPicCountTips, 2);
    }

    public long dirtyFlags = -1;

    public SelectPicItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two ids listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private SelectPicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and argument order match: slot 1 is the image and slot 2 is the text.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        RelativeLayout rlSelectPicItem = (RelativeLayout) bindings[0];
        // The root in this layout is a RelativeLayout, so the cast differs from the LinearLayout
        // roots elsewhere.
        rlSelectPicItem.setTag(null);
        setRootTag(root);
        // The last construction step: it sets the dirty flag and schedules a rebind.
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
