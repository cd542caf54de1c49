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
 * Stand-in for the maker's com.stark.jigsaw.puzzle.PuzzleView: piece i fills area i of the layout
 * (centre-cropped), with lines between the areas (and round the edge); it takes no gestures.
 */
public class PuzzleView extends View {

    private PuzzleLayout mLayout;
    private final List<Bitmap> mPieces = new ArrayList<>();
    private int mLineColor = Color.WHITE;
    private boolean mNeedDrawLine = true;
    private boolean mNeedDrawOuterLine;
    private final float mLineSize;
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLineSize = Math.max(2f, 3 * context.getResources().getDisplayMetrics().density);
        mLinePaint.setStrokeWidth(mLineSize);
        mLinePaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    /** Sets the layout and drops the pieces. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        mLayout = layout;
        mPieces.clear();
        invalidate();
    }

    /** Puts bitmap i into area i, as many as the layout has areas. */
    public void addPieces(List<Bitmap> bitmaps) {
        mPieces.clear();
        int max = mLayout == null ? 0 : mLayout.getAreaCount();
        mPieces.addAll(bitmaps.subList(0, Math.min(max, bitmaps.size())));
        invalidate();
    }

    public void setLineColor(int color) {
        mLineColor = color;
        invalidate();
    }

    /** No piece is ever selected or handled here, so these four do nothing more. */
    public void setSelectedLineColor(int color) {
    }

    public void setHandleBarColor(int color) {
    }

    public void setTouchEnable(boolean touchEnable) {
    }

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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        if (mLayout == null) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float w = getWidth() - left - getPaddingRight();
        float h = getHeight() - top - getPaddingBottom();
        List<RectF> areas = mLayout.getAreas();
        List<RectF> dst = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            RectF a = areas.get(i);
            RectF d = new RectF(left + a.left * w, top + a.top * h, left + a.right * w, top + a.bottom * h);
            dst.add(d);
            Bitmap bmp = i < mPieces.size() ? mPieces.get(i) : null;
            if (bmp != null && !bmp.isRecycled()) {
                canvas.drawBitmap(bmp, centreCrop(bmp, d.width(), d.height()), d, mBitmapPaint);
            }
        }
        mLinePaint.setColor(mLineColor);
        for (int i = 0; mNeedDrawLine && i < areas.size(); i++) {
            // Inner edges only; the square's border belongs to the outer line.
            RectF a = areas.get(i);
            RectF d = dst.get(i);
            if (a.left > 0.001f) {
                canvas.drawLine(d.left, d.top, d.left, d.bottom, mLinePaint);
            }
            if (a.right < 0.999f) {
                canvas.drawLine(d.right, d.top, d.right, d.bottom, mLinePaint);
            }
            if (a.top > 0.001f) {
                canvas.drawLine(d.left, d.top, d.right, d.top, mLinePaint);
            }
            if (a.bottom < 0.999f) {
                canvas.drawLine(d.left, d.bottom, d.right, d.bottom, mLinePaint);
            }
        }
        if (mNeedDrawOuterLine) {
            Paint outer = new Paint(mLinePaint);
            outer.setStyle(Paint.Style.STROKE);
            float half = mLineSize / 2f;
            canvas.drawRect(left + half, top + half, left + w - half, top + h - half, outer);
        }
    }

    /** The centred part of the bitmap with the area's aspect ratio. */
    private static Rect centreCrop(Bitmap bmp, float areaW, float areaH) {
        int bw = bmp.getWidth();
        int bh = bmp.getHeight();
        if (areaW <= 0 || areaH <= 0) {
            return new Rect(0, 0, bw, bh);
        }
        int cw = Math.max(1, Math.min(bw, Math.round(bh * areaW / areaH)));
        int ch = Math.max(1, Math.min(bh, Math.round(bw * areaH / areaW)));
        return new Rect((bw - cw) / 2, (bh - ch) / 2, (bw + cw) / 2, (bh + ch) / 2);
    }
}
