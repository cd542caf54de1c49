package matrix;

/**
 * A 3x3 matrix held as nine values in the order android.graphics.Matrix.getValues gives them
 * (row by row: scaleX, skewX, transX, skewY, scaleY, transY, persp0, persp1, persp2).
 */
public class MatrixTransform {

    private final float[] values = new float[9];

    public MatrixTransform(float[] values) {
        System.arraycopy(values, 0, this.values, 0, 9);
    }

    /**
     * The inverse matrix (adjugate over determinant). An image view's matrix maps bitmap pixels
     * to view space, so its inverse maps view space back to bitmap pixels.
     *
     * @throws IllegalStateException when the matrix is singular and has no inverse
     */
    public MatrixTransform inverse() {
        double a = values[0], b = values[1], c = values[2];
        double d = values[3], e = values[4], f = values[5];
        double g = values[6], h = values[7], i = values[8];
        double c00 = e * i - f * h;
        double c01 = -(d * i - f * g);
        double c02 = d * h - e * g;
        double det = a * c00 + b * c01 + c * c02;
        if (det == 0 || Double.isNaN(det)) {
            throw new IllegalStateException("The matrix is singular and has no inverse");
        }
        double[] adj = {
                c00, -(b * i - c * h), b * f - c * e,
                c01, a * i - c * g, -(a * f - c * d),
                c02, -(a * h - b * g), a * e - b * d};
        float[] inv = new float[9];
        for (int k = 0; k < 9; k++) {
            // Adding 0 turns -0.0 into 0.0.
            inv[k] = (float) (adj[k] / det) + 0f;
        }
        return new MatrixTransform(inv);
    }

    /**
     * A copy of the nine values, ready for android.graphics.Matrix.setValues.
     */
    public float[] getValues() {
        return values.clone();
    }
}
