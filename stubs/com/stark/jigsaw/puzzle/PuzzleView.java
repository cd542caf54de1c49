package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's library class com.stark.jigsaw.puzzle.PuzzleView (not served): a plain
 * collage view. Piece i fills area i of its layout (centre-cropped), then the lines between the
 * areas, and around the edge when the outer line is on, are drawn in the line colour. It takes no
 * gestures, so no piece is ever selected or handled.
 */
public class PuzzleView extends View {

    private PuzzleLayout mLayout;
    private final List<Bitmap> mPieces = new ArrayList<>();
    private int mLineColor = Color.WHITE;
    private int mSelectedLineColor = Color.WHITE;
    private int mHandleBarColor = Color.WHITE;
    private boolean mNeedDrawLine = true;
    private boolean mNeedDrawOuterLine;
    private boolean mTouchEnable = true;
    private final float mLineSize;
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLineSize = Math.max(2f, 3 * context.getResources().getDisplayMetrics().density);
        mLinePaint.setStrokeWidth(mLineSize);
        mLinePaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    /** Sets the layout and drops the pieces; they are added again with addPieces. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        mLayout = layout;
        mPieces.clear();
        invalidate();
    }

    /** Puts bitmap i into area i, as many as the layout has areas. */
    public void addPieces(List<Bitmap> bitmaps) {
        mPieces.clear();
        int max = mLayout == null ? 0 : mLayout.getAreaCount();
        for (int i = 0; i < bitmaps.size() && i < max; i++) {
            mPieces.add(bitmaps.get(i));
        }
        invalidate();
    }

    public void setLineColor(int color) {
        mLineColor = color;
        invalidate();
    }

    /** Kept for a selected piece's frame; with no gestures no piece is selected. */
    public void setSelectedLineColor(int color) {
        mSelectedLineColor = color;
    }

    /** Kept for the handle bars of a selected piece; with no gestures none are shown. */
    public void setHandleBarColor(int color) {
        mHandleBarColor = color;
    }

    /** Ends any piece handling; with no gestures there is none, so this only redraws. */
    public void clearHandling() {
        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        mNeedDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        mNeedDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    /** Kept for gestures, which this view does not take. */
    public void setTouchEnable(boolean touchEnable) {
        mTouchEnable = touchEnable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        if (mLayout == null) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        List<RectF> areas = mLayout.getAreas();
        for (int i = 0; i < areas.size() && i < mPieces.size(); i++) {
            Bitmap bmp = mPieces.get(i);
            if (bmp == null || bmp.isRecycled()) {
                continue;
            }
            RectF a = areas.get(i);
            RectF dst = new RectF(left + a.left * w, top + a.top * h, left + a.right * w, top + a.bottom * h);
            canvas.drawBitmap(bmp, centreCrop(bmp, dst.width(), dst.height()), dst, mBitmapPaint);
        }
        mLinePaint.setColor(mLineColor);
        if (mNeedDrawLine) {
            for (RectF a : areas) {
                float l = left + a.left * w;
                float t = top + a.top * h;
                float r = left + a.right * w;
                float b = top + a.bottom * h;
                // Only inner edges here; edges on the square's border belong to the outer line.
                if (a.left > 0.001f) {
                    canvas.drawLine(l, t, l, b, mLinePaint);
                }
                if (a.right < 0.999f) {
                    canvas.drawLine(r, t, r, b, mLinePaint);
                }
                if (a.top > 0.001f) {
                    canvas.drawLine(l, t, r, t, mLinePaint);
                }
                if (a.bottom < 0.999f) {
                    canvas.drawLine(l, b, r, b, mLinePaint);
                }
            }
        }
        if (mNeedDrawOuterLine) {
            Paint outer = new Paint(mLinePaint);
            outer.setStyle(Paint.Style.STROKE);
            float half = mLineSize / 2f;
            canvas.drawRect(left + half, top + half, left + w - half, top + h - half, outer);
        }
    }

    /** The part of the bitmap with the area's aspect ratio, centred, that fills the area. */
    private static Rect centreCrop(Bitmap bmp, float areaW, float areaH) {
        int bw = bmp.getWidth();
        int bh = bmp.getHeight();
        if (areaW <= 0 || areaH <= 0) {
            return new Rect(0, 0, bw, bh);
        }
        float areaRatio = areaW / areaH;
        if ((float) bw / bh > areaRatio) {
            int cw = Math.max(1, Math.round(bh * areaRatio));
            int x = (bw - cw) / 2;
            return new Rect(x, 0, x + cw, bh);
        }
        int ch = Math.max(1, Math.round(bw / areaRatio));
        int y = (bh - ch) / 2;
        return new Rect(0, y, bw, y + ch);
    }
}
