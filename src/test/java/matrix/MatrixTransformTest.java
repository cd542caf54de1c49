/*
 * Checks that MatrixTransform's inverse undoes a 3x3 projective matrix: three points are mapped
 * forward, then back, and each must return within 0.001.
 */
package matrix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatrixTransformTest {

    /**
     * A row-major homogeneous map divided by w; for (0, 0) and the test matrix, w = 1 and the
     * point goes to (10, -5).
     */
    private static float[] map(float[] m, float x, float y) {
        float w = m[6] * x + m[7] * y + m[8];
        return new float[]{(m[0] * x + m[1] * y + m[2]) / w, (m[3] * x + m[4] * y + m[5]) / w};
    }

    @Test
    public void inverseMapsPointsBack() {
        float[] m = {2f, 0.5f, 10f, 0.3f, 3f, -5f, 0.001f, 0.002f, 1f};
        float[] inv = new MatrixTransform(m).inverse().getValues();
        for (float[] p : new float[][]{{0, 0}, {120, 45}, {-30, 300}}) {
            float[] q = map(m, p[0], p[1]);
            float[] back = map(inv, q[0], q[1]);
            assertEquals(p[0], back[0], 1e-3);
            assertEquals(p[1], back[1], 1e-3);
        }
    }
}
