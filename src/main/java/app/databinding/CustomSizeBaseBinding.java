/*
 * Holds the custom size dialog's seven views, passed in by a subclass constructor; it performs no
 * view lookup and adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

/**
 * Base for the custom size dialog binding: five number fields, close and confirm; each field is
 * final and set once.
 */
public abstract class CustomSizeBaseBinding extends ViewDataBinding {

    public final StkEditText heightEdit;

    public final StkEditText maxEdit;

    public final StkEditText minEdit;

    public final StkEditText resolutionEdit;

    public final StkEditText widthEdit;

    public final ImageView closeIcon;

    public final ImageView confirmIcon;

    /**
     * The order is height, max, min, resolution, width, then close and confirm; swapping two
     * StkEditText arguments still compiles but binds the wrong field.
     */
    public CustomSizeBaseBinding(Object bindingComponent, View root, int localFieldCount, StkEditText heightEdit, StkEditText maxEdit, StkEditText minEdit, StkEditText resolutionEdit, StkEditText widthEdit, ImageView closeIcon, ImageView confirmIcon) {
        // bindingComponent is an Object and goes to the superclass unchanged.
        super(bindingComponent, root, localFieldCount);
        this.heightEdit = heightEdit;
        this.maxEdit = maxEdit;
        this.minEdit = minEdit;
        this.resolutionEdit = resolutionEdit;
        this.widthEdit = widthEdit;
        this.closeIcon = closeIcon;
        this.confirmIcon = confirmIcon;
    }

}
