package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Base binding with a crop view, back and confirm buttons, zoomable image, make button and ratio
 * list; each field is final and set once in the constructor.
 */
public abstract class CropBaseBinding extends ViewDataBinding {

    public final CropImageView cropView;

    public final TextView backIcon;


    public final ImageView confirmIcon;

    public final ImageViewTouch imageView;

    public final ImageView confirmLabel;

    public final RecyclerView resultList;

    public CropBaseBinding(Object bindingComponent, View root, int localFieldCount, CropImageView cropView, TextView backIcon, ImageView confirmIcon, ImageViewTouch imageView, ImageView confirmLabel, RecyclerView resultList) {
        super(bindingComponent, root, localFieldCount);
        this.cropView = cropView;
        this.backIcon = backIcon;
        this.confirmIcon = confirmIcon;
        this.imageView = imageView;
        this.confirmLabel = confirmLabel;
        this.resultList = resultList;
    }

}
