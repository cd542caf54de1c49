/*
 * Checks formatSize on bytes, KB and MB at two decimals.
 */
package utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileSizeUtilTest {

    @Test
    public void formatsBytesKilobytesAndMegabytes() {
        assertEquals("512B", FileSizeUtil.formatSize(512, 2));
        assertEquals("1.50KB", FileSizeUtil.formatSize(1536, 2));
        // 9 << 18 is 2,359,296 bytes, which is 2.25 × 1024 × 1024.
        assertEquals("2.25MB", FileSizeUtil.formatSize(9 << 18, 2));
    }
}
