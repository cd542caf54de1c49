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
 * Stand-in for the maker's library class com.stark.imgedit.view.TextStickerView (not served): a
 * plain overlay that draws one line of text centred at its layout point, scaled and rotated. It
 * takes no gestures; the layout point starts at the view's centre.
 */
public class TextStickerView extends View {

    private static final float TEXT_SIZE = 40f;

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

    /** Empties the text; position, scale and angle stay. */
    public void clearTextContent() {
        mText = "";
        invalidate();
    }

    /** Puts the text back at the view's centre, unscaled and unrotated. */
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
            // The first layout puts the text point at the centre; later size changes keep it.
            mPlaced = true;
            layoutX = w / 2;
            layoutY = h / 2;
        }
    }

    /**
     * Draws the text centred at (x, y) on the given canvas, its size 40px times scale, rotated by
     * rotateAngle degrees around that point.
     */
    public void drawText(Canvas canvas, int x, int y, float scale, float rotateAngle) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        Paint paint = new Paint(mPaint);
        paint.setTextSize(TEXT_SIZE * scale);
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
