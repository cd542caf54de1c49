package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an item binding with one image; bindingCount is the number of slots the subclass maps
 * (root plus image). Each field is final and set once.
 */
public abstract class SingleImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final int bindingCount;

    public SingleImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, int bindingCount) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.bindingCount = bindingCount;
    }

}
