package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the maker's library class com.stark.imgedit.view.imagezoom.ImageViewTouch (not
 * served): a plain view on the served it.sephiroth.android.library.imagezoom.ImageViewTouch, which
 * does the fitting, the matrices and the bitmap rectangle. This class only takes the display type
 * in the maker's enum and hands it on by name.
 */
public class ImageViewTouch extends it.sephiroth.android.library.imagezoom.ImageViewTouch {

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the served display type of the same name. */
    public void setDisplayType(ImageViewTouchBase.DisplayType type) {
        setDisplayType(it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType.valueOf(type.name()));
    }
}
