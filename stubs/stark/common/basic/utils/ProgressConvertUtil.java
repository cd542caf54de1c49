package stark.common.basic.utils;

/**
 * Stand-in for the maker's framework class stark.common.basic.utils.ProgressConvertUtil (not
 * served).
 */
public final class ProgressConvertUtil {

    private ProgressConvertUtil() {
    }

    /** Maps progress in [0, maxProgress] linearly onto [min, max]. */
    public static float progress2value(int progress, float min, float max, int maxProgress) {
        if (maxProgress <= 0) {
            return min;
        }
        return min + (max - min) * progress / maxProgress;
    }
}
