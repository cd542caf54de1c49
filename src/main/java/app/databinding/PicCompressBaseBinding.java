/*
 * Keeps typed references to the views of the picture-compress layout, filled once by the subclass
 * constructor and never reassigned. Each parameter is stored in the field of the same name, after
 * ViewDataBinding receives the binding component, root and local-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PicCompressBaseBinding extends ViewDataBinding {

    public final ImageView againButton;

    /**
     * Typed as TextView. PicCompressBinding fills it from the ivPicCompressBack slot.
     */
    public final TextView backButton;

    public final ImageView confirmButton;

    public final ImageView imageView;

    /**
     * PicCompressBinding fills it from the sbResolvingPower slot.
     */
    public final SeekBar resolvingSeekBar;

    /**
     * PicCompressBinding fills it from the tvPicCompressNewsDetails slot.
     */
    public final TextView newsDetailsText;

    /**
     * PicCompressBinding fills it from the tvPicCompressOriginalDetails slot.
     */
    public final TextView originalDetailsText;

    public final TextView titleText;

    /**
     * PicCompressBinding fills it from the tvResolvingPower slot.
     */
    public final TextView resolvingPowerText;

    public PicCompressBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView againButton, TextView backButton, ImageView confirmButton, ImageView imageView, SeekBar resolvingSeekBar, TextView newsDetailsText, TextView originalDetailsText, TextView titleText, TextView resolvingPowerText) {
        super(bindingComponent, root, localFieldCount);
        this.againButton = againButton;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.imageView = imageView;
        this.resolvingSeekBar = resolvingSeekBar;
        this.newsDetailsText = newsDetailsText;
        this.originalDetailsText = originalDetailsText;
        this.titleText = titleText;
        this.resolvingPowerText = resolvingPowerText;
    }

}
