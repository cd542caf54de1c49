package com.stark.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the maker's library class com.stark.imgedit.view.MosaicPaintView (not served): only
 * the view type, which a binding holds; nothing calls it.
 */
public class MosaicPaintView extends View {

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
