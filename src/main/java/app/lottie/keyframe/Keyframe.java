/*
 * Holds one animation segment between a start and end value, placed in a Lottie composition by
 * start and end frames. The progress getters turn frames into a fraction of the composition's
 * duration and cache the result, and the value getters cache unboxed copies of the generic values,
 * each cache keyed by a sentinel. A keyframe built from one value has no composition or
 * interpolator, so its progress spans 0 to 1 and isHold is true.
 */
package app.lottie.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {

    public final com.airbnb.lottie.LottieComposition composition;
    public final T    startValue;
    public T         endValue;
    /**
     * Float.MIN_VALUE, the smallest positive float, is the not-computed marker for both progress
     * caches.
     */
    public float     startProgress = Float.MIN_VALUE;
    public float     endProgress   = Float.MIN_VALUE;
    // Sentinel values marking the cached float/int conversions as not yet computed.
    public float startFloatValue = -3.9876458E6F;
    public float endFloatValue = -3.9876458E6F;
    public int startIntValue = 784923401;
    public int endIntValue = 784923401;
    public PointF      pathCp1;
    public PointF      pathCp2;
    public final float startFrame;
    /**
     * Nullable; null makes getEndProgress treat the segment as reaching the composition's end.
     */
    public  Float       endFrame;
    public final Interpolator interpolator;


    public Keyframe(com.airbnb.lottie.LottieComposition composition, T startValue, T endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a static keyframe: one value at both ends, no composition or interpolator, and frames
     * spanning the whole float range.
     */
    public Keyframe(T value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public float getStartProgress() {
        // With no composition there is no duration to scale by, so the keyframe starts at progress
        // 0.
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: startFrame 30 in a composition from frame 10 lasting 40 frames gives (30 - 10) / 40 = 0.5.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }


    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Example: startFrame 30, endFrame 50 and a 40-frame composition add 20 / 40 = 0.5 to the start
                // progress.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                // Goes through getStartProgress so the start cache is filled first when needed.
                endProgress = getStartProgress() + durationProgress;
            }
        }
        return endProgress;
    }




    /**
     * The cast unboxes the generic value, so startValue must be a Float here, and an Integer in
     * getStartIntValue.
     */
    public float getStartFloatValue() {
        if (startFloatValue == -3.9876458E6F) {
            startFloatValue = (float) startValue;
        }
        return startFloatValue;
    }


    public float getEndFloatValue() {
        if (endFloatValue == -3.9876458E6F) {
            endFloatValue = (float) endValue;
        }
        return endFloatValue;
    }


    public int getStartIntValue() {
        if (startIntValue == 784923401) {
            startIntValue = (int) startValue;
        }
        return startIntValue;
    }


    public int getEndIntValue() {
        if (endIntValue == 784923401) {
            endIntValue = (int) endValue;
        }
        return endIntValue;
    }

    public boolean isHold() {
        return interpolator == null;
    }

    /**
     * The argument is compared with progress fractions, start inclusive and end exclusive: for
     * progress 0.5 to 1.0, 0.5 is inside and 1.0 is not.
     */
    public boolean containsFrame(float frame) {
        return frame >= getStartProgress() && frame < getEndProgress();
    }




    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }


}
