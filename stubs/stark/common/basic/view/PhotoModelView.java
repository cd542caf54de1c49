package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the maker's framework class stark.common.basic.view.PhotoModelView (not served): a
 * frame holding one ImageView that shows its picture centred and fitted inside.
 */
public class PhotoModelView extends FrameLayout {

    private final ImageView mImageView;

    public PhotoModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The ImageView that shows the picture. */
    public ImageView getTfImgView() {
        return mImageView;
    }
}
