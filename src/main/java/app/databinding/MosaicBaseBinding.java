/*
 * Holds typed references to the views of the mosaic layout, so callers can reach them without
 * looking them up. The constructor passes the binding component, root and local-field count to
 * ViewDataBinding and stores each view as given. The subclass decides which mapped view lands in
 * which field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class MosaicBaseBinding extends ViewDataBinding {

    public final RelativeLayout container;

    /**
     * Typed as TextView. MosaicBinding fills it from the ivPicMosaicBack slot.
     */
    public final TextView backText;

    public final ImageView confirmButton;

    public final ImageView eraseButton;

    /**
     * Zoomable image view that MosaicBinding fills from the ivPicMosaicImage slot.
     */
    public final ImageViewTouch imageView;

    public final ImageView paintButton;

    /**
     * Painting surface that MosaicBinding fills from the mosaicPaintView slot.
     */
    public final MosaicPaintView mosaicPaintView;

    public final RecyclerView recyclerView;

    /**
     * MosaicBinding fills it from the sbPicMosaic slot.
     */
    public final SeekBar seekBar;

    public MosaicBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, TextView backText, ImageView confirmButton, ImageView eraseButton, ImageViewTouch imageView, ImageView paintButton, MosaicPaintView mosaicPaintView, RecyclerView recyclerView, SeekBar seekBar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.backText = backText;
        this.confirmButton = confirmButton;
        this.eraseButton = eraseButton;
        this.imageView = imageView;
        this.paintButton = paintButton;
        this.mosaicPaintView = mosaicPaintView;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
    }

}
