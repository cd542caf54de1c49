package stark.common.basic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** Stand-in for the maker's stark.common.basic.view.ScanView: a line sweeping down the picture while scanning. */
public class ScanView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mImgWidth;
    private int mImgHeight;
    private float mFraction;
    private ValueAnimator mAnimator;

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF00E5FF);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** The shown picture's size, centred in this view; 0 is the whole view. */
    public void adjustForImg(int width, int height) {
        mImgWidth = width;
        mImgHeight = height;
        invalidate();
    }

    public void startScan() {
        stopScan();
        if (!isAttachedToWindow()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1500);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopScan() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnimator == null) {
            return;
        }
        int w = mImgWidth > 0 ? Math.min(mImgWidth, getWidth()) : getWidth();
        int h = mImgHeight > 0 ? Math.min(mImgHeight, getHeight()) : getHeight();
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        float y = top + mFraction * h;
        canvas.drawLine(left, y, left + w, y, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScan();
        super.onDetachedFromWindow();
    }
}
