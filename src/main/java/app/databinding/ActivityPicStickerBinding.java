/*
 * Gives the sticker screen's six views to its caller as typed final fields. mapBindings fills a
 * seven-slot array once from viewIds. The private constructor casts each slot, clears the root's
 * tag and attaches itself to the root, and the closing invalidateAll marks the binding dirty and
 * asks for a rebind. The flag methods share dirtyFlags under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import hfgl.fpshz.dqsl.R;

/**
 * Binding for the sticker screen: the picture with the sticker layer over it, the sticker list, the
 * bottom container, back and confirm; it declares no variables, so executeBindings only clears the
 * dirty flag.
 */
public class ActivityPicStickerBinding extends ViewDataBinding {

    /**
     * Slot numbers here are the indexes the private constructor reads; renumbering one without the
     * other puts a view in the wrong field or fails its cast.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivPicStickerBack, 1);
        viewIds.put(R.id.ivPicStickerImage, 2);
        viewIds.put(R.id.stickerView, 3);
        viewIds.put(R.id.rvPicSticker, 4);
        viewIds.put(R.id.container, 5);
        viewIds.put(R.id.ivPicStickerConfirm, 6);
    }

    public final ImageView ivPicStickerBack;

    public final ImageViewTouch ivPicStickerImage;

    public final StickerView stickerView;

    public final RecyclerView rvPicSticker;

    public final RelativeLayout container;

    public final ImageView ivPicStickerConfirm;

    public long dirtyFlags = -1;

    public ActivityPicStickerBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 is the root in slot 0 plus 6 mapped ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ActivityPicStickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivPicStickerBack = (ImageView) bindings[1];
        // Slot 2 must hold an ImageViewTouch and slot 3 a StickerView; a plain ImageView at either
        // id throws ClassCastException during construction.
        this.ivPicStickerImage = (ImageViewTouch) bindings[2];
        this.stickerView = (StickerView) bindings[3];
        this.rvPicSticker = (RecyclerView) bindings[4];
        this.container = (RelativeLayout) bindings[5];
        this.ivPicStickerConfirm = (ImageView) bindings[6];
        // The root is taken from slot 0; its layout tag is cleared, then setRootTag records this
        // binding on the root view.
        LinearLayout llPicSticker = (LinearLayout) bindings[0];
        llPicSticker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a write from another thread from racing the reset in executeBindings.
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
        // Accepts any id and value, stores nothing and returns true every time.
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
