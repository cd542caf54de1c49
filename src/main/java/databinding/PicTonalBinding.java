/*
 * Maps the tone screen layout's views into typed fields. The public constructor has mapBindings
 * fill a thirteen-slot array, with the root LinearLayout in slot 0 and twelve views in the slots
 * viewIds assigns, then casts each slot into its field. Each of the three tones has a label, an
 * indicator and a seek bar, held in parallel fields. dirtyFlags is the only state: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it without writing to any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CenterSeekBar;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import hfgl.fpshz.dqsl.R;

/**
 * Binding for the tone screen: the picture, three tabs (brightness, contrast, saturation) with
 * their indicators and bars, back and confirm; it declares no variables, so executeBindings only
 * clears the dirty flag.
 */
public class PicTonalBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot; the brightness, contrast and saturation views keep that order
     * in every group of three, for example slots 3, 6 and 9 for brightness.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivPicTonalBack, 1);
        viewIds.put(R.id.ivPicTonalImage, 2);
        viewIds.put(R.id.tvTintBrightness, 3);
        viewIds.put(R.id.tvTintContrast, 4);
        viewIds.put(R.id.tvTintSaturation, 5);
        viewIds.put(R.id.tintBrightnessLine, 6);
        viewIds.put(R.id.tintContrastLine, 7);
        viewIds.put(R.id.tintSaturationLine, 8);
        viewIds.put(R.id.sbTintBrightness, 9);
        viewIds.put(R.id.sbTintContrast, 10);
        viewIds.put(R.id.sbTintSaturation, 11);
        viewIds.put(R.id.ivPicTonalConfirm, 12);
    }

    public final ImageView backIcon;

    /**
     * The cast requires the layout's ivPicTonalImage to be an ImageViewTouch, not a plain
     * ImageView.
     */
    public final ImageViewTouch imageView;

    public final TextView tintBrightness;

    public final TextView tintContrast;

    public final TextView tintSaturation;

    /**
     * The indicators are typed as plain View, so the layout may use any view class for them.
     */
    public final View brightnessIndicator;

    public final View contrastIndicator;

    public final View saturationIndicator;

    /**
     * A CenterSeekBar is cast here from slot 9; the contrast and saturation bars follow in slots
     * 10 and 11.
     */
    public final CenterSeekBar brightnessSeekBar;

    public final CenterSeekBar contrastSeekBar;

    public final CenterSeekBar saturationSeekBar;

    public final ImageView confirmIcon;

    public long dirtyFlags = -1;

    public PicTonalBinding(DataBindingComponent bindingComponent, View root) {
        // Size 13 is the root in slot 0 plus 12 mapped ids in slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private PicTonalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, so onFieldChange is never given anything to track.
        super(bindingComponent, root, 0);
        this.backIcon = (ImageView) bindings[1];
        this.imageView = (ImageViewTouch) bindings[2];
        this.tintBrightness = (TextView) bindings[3];
        this.tintContrast = (TextView) bindings[4];
        this.tintSaturation = (TextView) bindings[5];
        this.brightnessIndicator = (View) bindings[6];
        this.contrastIndicator = (View) bindings[7];
        this.saturationIndicator = (View) bindings[8];
        this.brightnessSeekBar = (CenterSeekBar) bindings[9];
        this.contrastSeekBar = (CenterSeekBar) bindings[10];
        this.saturationSeekBar = (CenterSeekBar) bindings[11];
        this.confirmIcon = (ImageView) bindings[12];
        LinearLayout llPicTonal = (LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        llPicTonal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used, since nothing else can be dirty.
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
        // No field is observed, so there is never a change to report.
        return false;
    }
}
