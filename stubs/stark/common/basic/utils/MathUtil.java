package stark.common.basic.utils;

import java.util.concurrent.ThreadLocalRandom;

/** Stand-in for the maker's stark.common.basic.utils.MathUtil. */
public final class MathUtil {

    private MathUtil() {
    }

    /** A random int in [min, max], both included, the bounds in either order. */
    public static int randomInt(int min, int max) {
        return (int) ThreadLocalRandom.current().nextLong(Math.min(min, max), Math.max(min, max) + 1L);
    }
}
