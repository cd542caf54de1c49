package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

import sticker.StickerItem;

/**
 * Stand-in for the maker's com.stark.imgedit.view.StickerView: draws its stickers in the order added,
 * each through its matrix, the last one framed while the flag is on; no gestures.
 */
public class StickerView extends View {

    public LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();

    private int mNextId;
    private StickerItem mLastItem;
    private boolean mShowFrame = true;
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2);
        mFramePaint.setColor(Color.WHITE);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    /** Adds a sticker centred on the view, scaled down to fit into half of it. */
    public void addSticker(Bitmap bitmap) {
        StickerItem item = new StickerItem(bitmap);
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            float scale = Math.min(1f, Math.min(w / 2f / bitmap.getWidth(), h / 2f / bitmap.getHeight()));
            item.matrix.postScale(scale, scale);
            item.matrix.postTranslate((w - bitmap.getWidth() * scale) / 2f, (h - bitmap.getHeight() * scale) / 2f);
        }
        bank.put(++mNextId, item);
        mLastItem = item;
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        mShowFrame = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, mBitmapPaint);
        }
        if (mShowFrame && mLastItem != null && bank.containsValue(mLastItem)) {
            RectF frame = new RectF(0, 0, mLastItem.bitmap.getWidth(), mLastItem.bitmap.getHeight());
            mLastItem.matrix.mapRect(frame);
            canvas.drawRect(frame, mFramePaint);
        }
    }
}
