/*
 * Exposes the text screen's seven views as typed fields, found once at construction. mapBindings
 * fills an eight-slot array from viewIds, and the private constructor casts slot by slot and tags
 * the root with this binding. It then calls invalidateAll, which sets dirtyFlags to 0x1 and
 * requests a rebind. executeBindings later only clears that flag, so hasPendingBindings reads true
 * from construction until the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.view.StkEditText;

/**
 * Binding for the text screen: the picture with the text layer over it, the text field and its
 * tick, the colour list, back and confirm; it declares no variables, so executeBindings only clears
 * the dirty flag.
 */
public class ActivityPicTextBinding extends ViewDataBinding {

    /**
     * Maps ids to slots 1 to 7; for example etPicText maps to 4, so the constructor casts
     * bindings[4] to StkEditText.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivPicTextBack, 1);
        viewIds.put(R.id.ivPicTextImage, 2);
        viewIds.put(R.id.textStickerView, 3);
        viewIds.put(R.id.etPicText, 4);
        viewIds.put(R.id.ivPicTextRight, 5);
        viewIds.put(R.id.rvPicTextColor, 6);
        viewIds.put(R.id.ivPicTextConfirm, 7);
    }

    public final ImageView ivPicTextBack;

    public final ImageViewTouch ivPicTextImage;

    public final TextStickerView textStickerView;

    public final StkEditText etPicText;

    public final ImageView ivPicTextRight;

    public final RecyclerView rvPicTextColor;

    public final ImageView ivPicTextConfirm;

    public long dirtyFlags = -1;

    public ActivityPicTextBinding(DataBindingComponent bindingComponent, View root) {
        // Size 8 is the root in slot 0 plus 7 mapped ids in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private ActivityPicTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable is registered and onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0);
        // Any slot whose id the layout lacks stays null, and so does its field; callers should not
        // assume every reference is set.
        this.ivPicTextBack = (ImageView) bindings[1];
        this.ivPicTextImage = (ImageViewTouch) bindings[2];
        this.textStickerView = (TextStickerView) bindings[3];
        this.etPicText = (StkEditText) bindings[4];
        this.ivPicTextRight = (ImageView) bindings[5];
        this.rvPicTextColor = (RecyclerView) bindings[6];
        this.ivPicTextConfirm = (ImageView) bindings[7];
        LinearLayout llPicText = (LinearLayout) bindings[0];
        llPicText.setTag(null);
        setRootTag(root);
        // Runs last so that all fields are assigned before a rebind can be scheduled.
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
            // True for any non-zero value, whether the initial -1 or the 0x1 from invalidateAll.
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
