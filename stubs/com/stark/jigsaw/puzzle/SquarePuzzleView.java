package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the maker's library class com.stark.jigsaw.puzzle.SquarePuzzleView (not served): a
 * plain puzzle view measured as a square. With no pieces it shows the layout's areas outlined in
 * the line colour, as the style list uses it.
 */
public class SquarePuzzleView extends PuzzleView {

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int size;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = h;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = w;
        } else {
            size = Math.min(w, h);
        }
        setMeasuredDimension(size, size);
    }
}
