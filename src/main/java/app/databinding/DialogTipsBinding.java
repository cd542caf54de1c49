/*
 * Gives the tips dialog's six views to its caller as typed final fields. mapBindings fills a
 * seven-slot array once from viewIds. The private constructor casts each slot into its field,
 * clears the root's tag, attaches the binding to the root and marks it dirty. executeBindings only
 * resets dirtyFlags, as no variables are declared.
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
 * Binding for the ID photo tips dialog: the size name, scale and pixel texts, close, shoot and
 * upload; it declares no variables, so executeBindings only clears the dirty flag.
 */
public class DialogTipsBinding extends ViewDataBinding {

    /**
     * The slot numbers, not the field names, decide where each view lands: ivTipsShot is slot 5
     * and ends up in shotIcon.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivTipsClose, 1);
        viewIds.put(R.id.tvTipsName, 2);
        viewIds.put(R.id.tvTipsScale, 3);
        viewIds.put(R.id.tvTipsPixel, 4);
        viewIds.put(R.id.ivTipsShot, 5);
        viewIds.put(R.id.ivTipsUpload, 6);
    }

    public final ImageView closeIcon;

    public final TextView nameText;

    public final TextView scaleText;

    public final TextView pixelText;

    public final ImageView shotIcon;

    public final ImageView uploadIcon;

    public long dirtyFlags = -1;

    public DialogTipsBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 is the root in slot 0 plus 6 mapped ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private DialogTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Field names differ from the ids they hold, such as closeIcon for ivTipsClose; renaming
        // an id in the table needs no field change.
        this.closeIcon = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.scaleText = (TextView) bindings[3];
        this.pixelText = (TextView) bindings[4];
        this.shotIcon = (ImageView) bindings[5];
        this.uploadIcon = (ImageView) bindings[6];
        LinearLayout llTips = (LinearLayout) bindings[0];
        // Slot 0 is the root; its tag is cleared and setRootTag then records this binding on it.
        llTips.setTag(null);
        setRootTag(root);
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
            // True for -1 and for 0x1 alike, so a freshly built dialog binding reports pending
            // work until its first rebind.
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
