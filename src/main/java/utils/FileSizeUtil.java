package utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Byte counts as short texts.
 */
public class FileSizeUtil {

    private static final String[] UNITS = {"KB", "MB", "GB"};

    private FileSizeUtil() {
    }

    /**
     * The size with its unit: whole bytes below 1024 ("0B", "512B"), above that KB, MB or GB with
     * scale decimals (1536 with scale 2 gives "1.50KB").
     */
    public static String formatSize(long size, int scale) {
        if (size < 1024) {
            return Math.max(0, size) + "B";
        }
        BigDecimal value = BigDecimal.valueOf(size);
        BigDecimal step = BigDecimal.valueOf(1024);
        int unit = -1;
        while (unit < UNITS.length - 1 && value.compareTo(step) >= 0) {
            value = value.divide(step);
            unit++;
        }
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString() + UNITS[unit];
    }
}
