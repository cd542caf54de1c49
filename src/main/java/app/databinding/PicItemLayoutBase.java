package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a picture item binding: the picture and its pick-order text; each field is final and
 * set once.
 */
public abstract class PicItemLayoutBase extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView countText;

    public PicItemLayoutBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.countText = countText;
    }

}
