package com.stark.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the maker's com.stark.imgedit.view.MosaicPaintView: only the type a binding holds. */
public class MosaicPaintView extends View {

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
