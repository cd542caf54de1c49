package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;

/**
 * Base for a size item binding: its frame (the item's root), pixel text and scale text; each field
 * is final and set once.
 */
public abstract class MakeSizeLayoutBase extends ViewDataBinding {

    public final StkFrameLayout container;

    public final TextView pixelText;

    public final TextView scaleText;

    public MakeSizeLayoutBase(Object bindingComponent, View root, int localFieldCount, StkFrameLayout container, TextView pixelText, TextView scaleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.pixelText = pixelText;
        this.scaleText = scaleText;
    }

}
