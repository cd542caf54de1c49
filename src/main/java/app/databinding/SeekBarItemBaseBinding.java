/*
 * Abstract binding base that stores an ImageView, a SeekBar and a TextView for a seek-bar item
 * layout, after passing the binding component, root and local-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SeekBarItemBaseBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final SeekBar seekBar;

    public final TextView titleText;

    public SeekBarItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, SeekBar seekBar, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.titleText = titleText;
    }

}
