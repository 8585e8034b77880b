/*
 * Mutable holder whose set stores only the start and end values and returns the same instance, so
 * one builder can be refilled for each query.
 */
package app.lottie.keyframe;

public class KeyframeBuilder<T> {
    public T startValue;
    public T endValue;

    public KeyframeBuilder<T> set(
            float frameCompositionStartFrame,
            float frameCompositionEndFrame,
            T startValue,
            T endValue,
            float currentFrame,
            float currentFrameNoOffset,
            float progressIntoFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        return this;
    }
}
