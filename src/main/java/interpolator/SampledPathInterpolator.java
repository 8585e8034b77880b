package interpolator;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * Interpolator defined by a path, usually a cubic bezier curve from (0, 0) to (1, 1).
 * The path is sampled with PathMeasure#getPosTan, and the output for an input is
 * interpolated between the two sampled points whose x values enclose it.
 */
public class SampledPathInterpolator implements Interpolator {

    // Distance along the path between two sampled points.
    private static final float PRECISION = 0.002f;

    // Sampled x and y coordinates of the path.
    public final float[] xValues;
    public final float[] yValues;

    /**
     * Create a new interpolator based on the supplied Path.
     *
     * @param path The Path that defines the interpolation curve.
     */
    public SampledPathInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false /* forceClosed */);

        float pathLength = pathMeasure.getLength();
        // One sample every PRECISION of arc length, plus the end point. Example: a straight
        // diagonal from (0, 0) to (1, 1) has length about 1.414, giving 707 + 1 = 708 samples.
        int numPoints = (int) (pathLength / PRECISION) + 1;

        float[] x = new float[numPoints];
        float[] y = new float[numPoints];
        float[] position = new float[2];
        for (int i = 0; i < numPoints; ++i) {
            // Samples are spaced evenly over the whole length, so the first lands on the path
            // start and the last exactly on its end.
            float distance = (i * pathLength) / (numPoints - 1);
            pathMeasure.getPosTan(distance, position, null /* tangent */);

            x[i] = position[0];
            y[i] = position[1];
        }

        xValues = x;
        yValues = y;
    }

    /**
     * Create a new interpolator based on a cubic bezier curve that starts at (0, 0)
     * and ends at (1, 1).
     *
     * @param x1 The x coordinate of the first control point of the cubic bezier.
     * @param y1 The y coordinate of the first control point of the cubic bezier.
     * @param x2 The x coordinate of the second control point of the cubic bezier.
     * @param y2 The y coordinate of the second control point of the cubic bezier.
     */
    public SampledPathInterpolator(float x1, float y1, float x2, float y2) {
        this(createCubic(x1, y1, x2, y2));
    }

    /**
     * Helper function to create a cubic bezier Path
     */
    public static Path createCubic(float x1, float y1,
                                   float x2, float y2) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.cubicTo(x1, y1, x2, y2, 1f, 1f);
        return path;
    }

    @Override
    public float getInterpolation(float input) {
        // Inputs outside (0, 1) are clamped to 0 and 1, so the search below only sees inputs
        // inside the sampled x range.
        if (input <= 0) {
            return 0;
        }
        if (input >= 1) {
            return 1;
        }

        // Do a binary search for the correct x to interpolate between.
        int startIndex = 0;
        int endIndex = xValues.length - 1;

        // The search relies on xValues rising along the path. It keeps xValues[startIndex] <=
        // input < xValues[endIndex] until the two indices are adjacent.
        while (endIndex - startIndex > 1) {
            int midIndex = (startIndex + endIndex) / 2;
            if (input < xValues[midIndex]) {
                endIndex = midIndex;
            } else {
                startIndex = midIndex;
            }
        }

        float xRange = xValues[endIndex] - xValues[startIndex];
        // Two samples with the same x would divide by zero below, so the start sample's y is
        // returned instead.
        if (xRange == 0) {
            return yValues[startIndex];
        }

        float tInRange = input - xValues[startIndex];
        float fraction = tInRange / xRange;

        float startY = yValues[startIndex];
        float endY = yValues[endIndex];
        return startY + (fraction * (endY - startY));
    }

}
