package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the maker's library class com.stark.imgedit.view.CenterSeekBar (not served): a
 * plain horizontal bar from 0 to 100 whose highlighted part runs from the centre to the thumb.
 * Dragging sets the progress from the touch's x and tells {@link #progressListener}.
 */
public class CenterSeekBar extends View {

    /** Told of each progress a drag sets. */
    public interface OnProgressChangeListener {
        void onProgressChange(int progress);
    }

    private static final int MIN_PROGRESS = 0;
    private static final int MAX_PROGRESS = 100;

    public OnProgressChangeListener progressListener;

    private int mProgress = (MIN_PROGRESS + MAX_PROGRESS) / 2;
    private final float mThumbRadius;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CenterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mThumbRadius = 8 * density;
        mTrackPaint.setColor(Color.LTGRAY);
        mTrackPaint.setStrokeWidth(3 * density);
        mActivePaint.setColor(Color.parseColor("#4368E5"));
        mActivePaint.setStrokeWidth(3 * density);
        mThumbPaint.setColor(Color.WHITE);
    }

    public int getMinProgress() {
        return MIN_PROGRESS;
    }

    public int getMaxProgress() {
        return MAX_PROGRESS;
    }

    public int getCurrentProgress() {
        return mProgress;
    }

    /** Sets the progress (kept within min and max) without telling the listener. */
    public void setCurrentProgress(int progress) {
        mProgress = Math.max(MIN_PROGRESS, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    private float trackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float progressToX(int progress) {
        return trackStart() + (trackEnd() - trackStart()) * (progress - MIN_PROGRESS) / (MAX_PROGRESS - MIN_PROGRESS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mThumbRadius * 2 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: a tap sets the progress too
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float length = trackEnd() - trackStart();
                float ratio = length <= 0 ? 0f : (event.getX() - trackStart()) / length;
                int progress = Math.round(MIN_PROGRESS + ratio * (MAX_PROGRESS - MIN_PROGRESS));
                progress = Math.max(MIN_PROGRESS, Math.min(MAX_PROGRESS, progress));
                if (progress != mProgress) {
                    mProgress = progress;
                    invalidate();
                    if (progressListener != null) {
                        progressListener.onProgressChange(progress);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centreX = progressToX((MIN_PROGRESS + MAX_PROGRESS) / 2);
        float thumbX = progressToX(mProgress);
        canvas.drawLine(trackStart(), cy, trackEnd(), cy, mTrackPaint);
        canvas.drawLine(centreX, cy, thumbX, cy, mActivePaint);
        canvas.drawCircle(thumbX, cy, mThumbRadius, mActivePaint);
        canvas.drawCircle(thumbX, cy, mThumbRadius * 0.6f, mThumbPaint);
    }
}
