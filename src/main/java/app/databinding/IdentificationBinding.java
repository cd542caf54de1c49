package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.view.PhotoModelView;

/**
 * Binding for the ID photo screen: the PhotoBaseBinding views plus the sticker layer over the
 * photo; it declares no variables, so executeBindings only clears the dirty flag.
 */
public class IdentificationBinding extends PhotoBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivIdentificationBack, 1);
        viewIds.put(R.id.flIdentification, 2);
        viewIds.put(R.id.photoModelView, 3);
        viewIds.put(R.id.stickerView, 4);
        viewIds.put(R.id.tvIdentificationUndertone, 5);
        viewIds.put(R.id.tvIdentificationReload, 6);
        viewIds.put(R.id.ivIdentificationUndertoneLine, 7);
        viewIds.put(R.id.ivIdentificationReloadLine, 8);
        viewIds.put(R.id.rvIdentificationUndertone, 9);
        viewIds.put(R.id.rvIdentificationReload, 10);
        viewIds.put(R.id.ivIdentificationConfirm, 11);
    }

    public long dirtyFlags = -1;

    public IdentificationBinding(DataBindingComponent bindingComponent, View root) {
        // Size 12 is the root plus eleven mapped ids, slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private IdentificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, as in MakeBinding: container (2), back (1),
        // confirm (11), the clothes and colour indicators (8, 7), photo (3), lists (10, 9),
        // labels (6, 5), then the sticker layer (4).
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (TextView) bindings[1], (ImageView) bindings[11], (ImageView) bindings[8], (ImageView) bindings[7], (PhotoModelView) bindings[3], (RecyclerView) bindings[10], (RecyclerView) bindings[9], (TextView) bindings[6], (TextView) bindings[5], (StickerView) bindings[4]);
        LinearLayout llIdentification = (LinearLayout) bindings[0];
        llIdentification.setTag(null);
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
