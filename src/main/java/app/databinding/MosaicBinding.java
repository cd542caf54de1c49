/*
 * Connects the mosaic layout to MosaicBaseBinding: nine views are found by resource id and stored
 * as typed fields. The public constructor collects them into a ten-slot array with mapBindings.
 * The private constructor casts each slot into the base fields, clears the root's tag, records the
 * binding on the root and requests the first rebind. No variables or observable fields are bound,
 * so a rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import hfgl.fpshz.dqsl.R;

public class MosaicBinding extends MosaicBaseBinding {

    /**
     * Slots 1 to 9 for the mapped views. Slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivPicMosaicBack, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.ivPicMosaicImage, 3);
        viewIds.put(R.id.mosaicPaintView, 4);
        viewIds.put(R.id.ivPicMosaicErase, 5);
        viewIds.put(R.id.ivPicMosaicPaint, 6);
        viewIds.put(R.id.sbPicMosaic, 7);
        viewIds.put(R.id.rvPicMosaic, 8);
        viewIds.put(R.id.ivPicMosaicConfirm, 9);
    }

    /**
     * Set to -1 at construction, then to 1 by invalidateAll, and back to 0 after executeBindings.
     * Any nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1;

    public MosaicBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine ids. A value in viewIds at or above this count would leave
        // that view unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private MosaicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches MosaicBaseBinding's constructor. For instance, slot 2
        // (container) fills container, and slot 9 (ivPicMosaicConfirm) fills confirmButton.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (TextView) bindings[1], (ImageView) bindings[9], (ImageView) bindings[5], (ImageViewTouch) bindings[3], (ImageView) bindings[6]
                , (MosaicPaintView) bindings[4], (RecyclerView) bindings[8], (SeekBar) bindings[7]);
        LinearLayout llMosaic = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, since mapBindings has finished with it.
        llMosaic.setTag(null);
        setRootTag(root);
        // Runs only after setRootTag, so the binding is already attached to its root when the
        // rebind is requested.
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
                // Nonzero covers both the starting -1 and the 1 set by invalidateAll.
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
