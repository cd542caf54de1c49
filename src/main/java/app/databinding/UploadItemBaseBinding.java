/*
 * Abstract base for the upload item binding, whose constructor passes the binding component, root
 * view and local-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class UploadItemBaseBinding extends ViewDataBinding {

    public UploadItemBaseBinding(Object bindingComponent, View root, int localFieldCount, RoundImageView imageView, LinearLayout llUpload, SeekBar seekBar, TextView compressDetailsText, TextView nameText, TextView originalDetailsText) {
        super(bindingComponent, root, localFieldCount);
    }

}
