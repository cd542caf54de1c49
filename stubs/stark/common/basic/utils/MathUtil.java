package stark.common.basic.utils;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the maker's framework class stark.common.basic.utils.MathUtil (not served).
 */
public final class MathUtil {

    private MathUtil() {
    }

    /** A random int in [min, max], both ends included (the bounds may come in either order). */
    public static int randomInt(int min, int max) {
        int lo = Math.min(min, max);
        int hi = Math.max(min, max);
        return (int) ThreadLocalRandom.current().nextLong(lo, hi + 1L);
    }
}
