package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the maker's com.stark.imgedit.view.CenterSeekBar: a bar from 0 to 100 highlighted
 * from the centre to the thumb; a drag sets the progress and tells {@link #progressListener}.
 */
public class CenterSeekBar extends View {

    public interface OnProgressChangeListener {
        void onProgressChange(int progress);
    }

    private static final int MAX_PROGRESS = 100;

    public OnProgressChangeListener progressListener;

    private int mProgress = MAX_PROGRESS / 2;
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
        return 0;
    }

    public int getMaxProgress() {
        return MAX_PROGRESS;
    }

    /** Sets the progress (kept within 0 and max) without telling the listener. */
    public void setCurrentProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    private float trackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackLength() {
        return getWidth() - getPaddingRight() - mThumbRadius - trackStart();
    }

    private float progressToX(int progress) {
        return trackStart() + trackLength() * progress / MAX_PROGRESS;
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
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action <= MotionEvent.ACTION_MOVE) { // down, up or move
            float length = trackLength();
            int progress = length <= 0 ? 0 : Math.round((event.getX() - trackStart()) / length * MAX_PROGRESS);
            progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
            if (progress != mProgress) {
                mProgress = progress;
                invalidate();
                if (progressListener != null) {
                    progressListener.onProgressChange(progress);
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = progressToX(mProgress);
        canvas.drawLine(trackStart(), cy, trackStart() + trackLength(), cy, mTrackPaint);
        canvas.drawLine(progressToX(MAX_PROGRESS / 2), cy, thumbX, cy, mActivePaint);
        canvas.drawCircle(thumbX, cy, mThumbRadius, mActivePaint);
        canvas.drawCircle(thumbX, cy, mThumbRadius * 0.6f, mThumbPaint);
    }
}
