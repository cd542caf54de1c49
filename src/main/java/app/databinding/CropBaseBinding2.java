package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Base binding with a crop view, title, back button and zoomable image; each field is final and
 * set once in the constructor.
 */
public abstract class CropBaseBinding2 extends ViewDataBinding {

    public final CropImageView cropImageView;

    public final TextView titleText;


    public final ImageView backButton;

    public final ImageViewTouch imageView;

    public CropBaseBinding2(Object bindingComponent, View root, int localFieldCount, CropImageView cropImageView, TextView titleText, ImageView backButton, ImageViewTouch imageView) {
        super(bindingComponent, root, localFieldCount);
        this.cropImageView = cropImageView;
        this.titleText = titleText;
        this.backButton = backButton;
        this.imageView = imageView;
    }

}
