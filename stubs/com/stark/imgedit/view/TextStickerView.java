package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the maker's com.stark.imgedit.view.TextStickerView: one line of text centred at its
 * layout point (first the view's centre), scaled and rotated; no gestures.
 */
public class TextStickerView extends View {

    public int layoutX;
    public int layoutY;
    public float scale = 1f;
    public float rotateAngle = 0f;

    private String mText = "";
    private boolean mPlaced;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void clearTextContent() {
        setText("");
    }

    /** Back to the view's centre, unscaled and unrotated. */
    public void resetView() {
        layoutX = getWidth() / 2;
        layoutY = getHeight() / 2;
        scale = 1f;
        rotateAngle = 0f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mPlaced && w > 0 && h > 0) {
            mPlaced = true;
            layoutX = w / 2;
            layoutY = h / 2;
        }
    }

    /** Draws the text centred at (x, y), 40px times scale, rotated by rotateAngle degrees round that point. */
    public void drawText(Canvas canvas, int x, int y, float scale, float rotateAngle) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        Paint paint = new Paint(mPaint);
        paint.setTextSize(40f * scale);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.save();
        canvas.rotate(rotateAngle, x, y);
        canvas.drawText(mText, x, y - (fm.ascent + fm.descent) / 2f, paint);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas, layoutX, layoutY, scale, rotateAngle);
    }
}
