/*
 * Hands the crop screen's fourteen views to the caller as typed final fields, found in one pass
 * when the binding is built. The public constructor gives viewIds to mapBindings for a
 * fifteen-slot array. The private one casts each slot, clears and re-tags the root and calls
 * invalidateAll. The three flag methods share dirtyFlags under the object's lock; since no
 * variables are declared, executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.view.StkEditText;

/**
 * Binding for the crop screen: the picture with the crop view over it, the preset panel (scale and
 * pixel), the custom panel (five number fields), back and the two confirms; it declares no
 * variables, so executeBindings only clears the dirty flag.
 */
public class CropBinding extends ViewDataBinding {

    /**
     * Slots run from 1 to 14 with none skipped; for example etCropResolution is 12, so the
     * constructor reads bindings[12] as a StkEditText.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivCropBack, 1);
        viewIds.put(R.id.ivCropImg, 2);
        viewIds.put(R.id.cropView, 3);
        viewIds.put(R.id.llCropScale, 4);
        viewIds.put(R.id.tvCropScale, 5);
        viewIds.put(R.id.tvCropPixel, 6);
        viewIds.put(R.id.llCropCustom, 7);
        viewIds.put(R.id.etCropWidth, 8);
        viewIds.put(R.id.etCropHeight, 9);
        viewIds.put(R.id.etCropMin, 10);
        viewIds.put(R.id.etCropMax, 11);
        viewIds.put(R.id.etCropResolution, 12);
        viewIds.put(R.id.tvCropConfirm, 13);
        viewIds.put(R.id.ivCropConfirm, 14);
    }

    public final ImageView ivCropBack;

    public final ImageViewTouch ivCropImg;

    public final CropImageView cropView;

    public final LinearLayout llCropScale;

    public final TextView tvCropScale;

    public final TextView tvCropPixel;

    public final LinearLayout llCropCustom;

    public final StkEditText etCropWidth;

    public final StkEditText etCropHeight;

    public final StkEditText etCropMin;

    public final StkEditText etCropMax;

    public final StkEditText etCropResolution;

    public final TextView tvCropConfirm;

    public final ImageView ivCropConfirm;

    /**
     * -1 has every bit set, so hasPendingBindings is true; invalidateAll in the constructor sets
     * 0x1 and executeBindings sets 0.
     */
    public long dirtyFlags = -1;

    public CropBinding(DataBindingComponent bindingComponent, View root) {
        // Size 15 is the root in slot 0 plus 14 mapped ids in slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    private CropBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is watched here.
        super(bindingComponent, root, 0);
        this.ivCropBack = (ImageView) bindings[1];
        this.ivCropImg = (ImageViewTouch) bindings[2];
        // cropView and ivCropImg sit in separate slots, 3 and 2; each cast fails with
        // ClassCastException if the layout puts a different class at that id.
        this.cropView = (CropImageView) bindings[3];
        this.llCropScale = (LinearLayout) bindings[4];
        this.tvCropScale = (TextView) bindings[5];
        this.tvCropPixel = (TextView) bindings[6];
        this.llCropCustom = (LinearLayout) bindings[7];
        // The five number fields take slots 8 to 12 in the order width, height, min, max,
        // resolution.
        this.etCropWidth = (StkEditText) bindings[8];
        this.etCropHeight = (StkEditText) bindings[9];
        this.etCropMin = (StkEditText) bindings[10];
        this.etCropMax = (StkEditText) bindings[11];
        this.etCropResolution = (StkEditText) bindings[12];
        // There are two confirm views: a TextView in slot 13 and an ImageView in slot 14.
        this.tvCropConfirm = (TextView) bindings[13];
        this.ivCropConfirm = (ImageView) bindings[14];
        // The root comes from slot 0; clearing its tag and then calling setRootTag attaches this
        // binding to the root view.
        LinearLayout llCrop = (LinearLayout) bindings[0];
        llCrop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        // Schedules executeBindings instead of calling it directly.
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
