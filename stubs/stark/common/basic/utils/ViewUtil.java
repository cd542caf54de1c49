package stark.common.basic.utils;

import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Stand-in for the maker's stark.common.basic.utils.ViewUtil. */
public final class ViewUtil {

    private ViewUtil() {
    }

    /** The size in pixels at which the ImageView shows its drawable; (0, 0) with no drawable. */
    public static Point getImgSize(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return new Point(0, 0);
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0 || imageView.getScaleType() == ImageView.ScaleType.FIT_XY) {
            return new Point(imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight(),
                    imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom());
        }
        RectF rect = new RectF(0, 0, w, h);
        imageView.getImageMatrix().mapRect(rect);
        return new Point(Math.round(rect.width()), Math.round(rect.height()));
    }
}
