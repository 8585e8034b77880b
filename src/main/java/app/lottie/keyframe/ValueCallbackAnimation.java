/*
 * Wraps an optional fixed value of type T and one reused KeyframeBuilder. getValueInternal loads
 * the builder with its arguments and passes it to getValue, which subclasses may override; the
 * base getValue ignores the builder and returns the stored value, which stays null unless given to
 * the constructor.
 */
package app.lottie.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class ValueCallbackAnimation<T> {
    public final KeyframeBuilder<T> valueBuilder = new KeyframeBuilder<>();
    public T value = null;
    public final void setValueCallback(BaseKeyframeAnimation<?, ?> valueCallback) {
    }



    public T getValue(KeyframeBuilder<T> keyframeValue) {
        return value;
    }

    public final T getValueInternal( float a,float b, T startValue, T endValue,float s, float z, float x) {
        return getValue(
                valueBuilder.set(
                        a,
                        b,
                        startValue,
                        endValue,
                        s,
                        z,
                        x));
    }
    public ValueCallbackAnimation(){

    }
    public ValueCallbackAnimation(T value) {
        this.value=value;
    }
}
