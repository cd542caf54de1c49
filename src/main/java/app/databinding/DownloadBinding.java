package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hfgl.fpshz.dqsl.R;

/**
 * Binding for the download dialog (extends SeekBarItemBaseBinding): the "n/total" text, the copy
 * progress bar and the confirm image; it declares no variables, so executeBindings only clears the
 * dirty flag.
 */
public class DownloadBinding extends SeekBarItemBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvDownloadCount, 1);
        viewIds.put(R.id.sbDownload, 2);
        viewIds.put(R.id.ivDownloadConfirm, 3);
    }

    public long dirtyFlags = -1;

    public DownloadBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root in slot 0 plus 3 mapped ids in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private DownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: image (3), seek bar (2), text (1).
        super(bindingComponent, root, 0, (ImageView) bindings[3], (SeekBar) bindings[2], (TextView) bindings[1]);
        LinearLayout llDownload = (LinearLayout) bindings[0];
        llDownload.setTag(null);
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
