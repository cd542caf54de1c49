package stark.common.basic.utils;

import android.content.Context;

/** Stand-in for the maker's stark.common.basic.utils.DensityUtil: the display size in pixels. */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
