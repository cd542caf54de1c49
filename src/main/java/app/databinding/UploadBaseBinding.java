/*
 * Keeps typed references to the views of the upload layout: a RelativeLayout container, a title
 * TextView, three ImageViews and a RecyclerView list. The constructor passes the binding
 * component, root and local-field count to ViewDataBinding, then stores each view in its matching
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UploadBaseBinding extends ViewDataBinding {

    /**
     * UploadBinding fills it from the container5 slot.
     */
    public final RelativeLayout container;

    /**
     * UploadBinding fills it from the ivUploadBack slot, typed as TextView.
     */
    public final TextView titleText;

    public final ImageView completeImage;

    public final ImageView downloadImage;

    public final ImageView startImage;

    /**
     * UploadBinding fills it from the rvUpload slot.
     */
    public final RecyclerView listView;

    public UploadBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, TextView titleText, ImageView completeImage, ImageView downloadImage, ImageView startImage, RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.completeImage = completeImage;
        this.downloadImage = downloadImage;
        this.startImage = startImage;
        this.listView = listView;
    }

}
