/*
 * Stores the make screen's views so screen code can reach them by name. A subclass maps the layout
 * and passes each view to the constructor, which assigns it to a final field. It holds the same
 * views as PhotoBaseBinding except the sticker layer.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.PhotoModelView;

/**
 * Base for the make screen binding: the photo container, its two tabs (background colour and print
 * size) with their indicators and lists, back and confirm; each field is final and set once.
 */
public abstract class PhotoEditBaseBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final TextView backIcon;

    public final ImageView confirmIcon;

    /**
     * Despite its name, this is the indicator under the print size tab.
     */
    public final ImageView reloadIcon;

    public final ImageView undertoneIcon;

    public final PhotoModelView photoModelView;

    /**
     * This is the list for the print size tab; undertoneList is the list for the background colour
     * tab.
     */
    public final RecyclerView reloadList;

    public final RecyclerView undertoneList;

    public final TextView reloadLabel;

    public final TextView undertoneLabel;

    /**
     * Arguments are matched by position, and several share a type, so a swapped pair compiles but
     * binds the wrong view.
     */
    public PhotoEditBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, TextView backIcon, ImageView confirmIcon, ImageView reloadIcon, ImageView undertoneIcon, PhotoModelView photoModelView, RecyclerView reloadList, RecyclerView undertoneList, TextView reloadLabel, TextView undertoneLabel) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.backIcon = backIcon;
        this.confirmIcon = confirmIcon;
        this.reloadIcon = reloadIcon;
        this.undertoneIcon = undertoneIcon;
        this.photoModelView = photoModelView;
        this.reloadList = reloadList;
        this.undertoneList = undertoneList;
        this.reloadLabel = reloadLabel;
        this.undertoneLabel = undertoneLabel;
    }

}
