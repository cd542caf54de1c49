package matrix;

import android.graphics.Matrix;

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
     * The inverse matrix. An image view's matrix maps bitmap pixels to view space, so its inverse
     * maps view space back to bitmap pixels.
     *
     * @throws IllegalStateException when the matrix is singular and has no inverse
     */
    public MatrixTransform inverse() {
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            throw new IllegalStateException("The matrix is singular and has no inverse");
        }
        float[] inv = new float[9];
        inverse.getValues(inv);
        return new MatrixTransform(inv);
    }

    /**
     * A copy of the nine values, ready for android.graphics.Matrix.setValues.
     */
    public float[] getValues() {
        return values.clone();
    }
}
