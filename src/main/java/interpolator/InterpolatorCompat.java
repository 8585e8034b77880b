package interpolator;

import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Analogous to {@link Interpolator}, provides factory methods for creating Interpolators
 * in a backwards compatible manner.
 */
public final class InterpolatorCompat {
    private InterpolatorCompat() {}

    /**
     * Create a new interpolator based on a cubic bezier curve that starts at (0, 0)
     * and ends at (1, 1).
     *
     * @param x1 The x coordinate of the first control point of the cubic bezier.
     * @param y1 The y coordinate of the first control point of the cubic bezier.
     * @param x2 The x coordinate of the second control point of the cubic bezier.
     * @param y2 The y coordinate of the second control point of the cubic bezier.
     */
    public static Interpolator createInterpolator(float x1, float y1, float x2, float y2) {
        // PathInterpolator is only available from API 21. Older releases fall back to the sampled
        // curve, which approximates the same control points by interpolating linearly between
        // samples.
        if (Build.VERSION.SDK_INT >= 21) {
            // framework implementation
            return new PathInterpolator(x1, y1, x2, y2);
        } else {
            // compat implementation
            return new SampledPathInterpolator(x1, y1, x2, y2);
        }
    }
}
