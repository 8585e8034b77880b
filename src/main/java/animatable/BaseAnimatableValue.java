/*
 * Shared base for properties backed by a keyframe list. It stores the list, answers getKeyframes
 * and isStatic from it, and leaves createAnimation to subclasses.
 */
package animatable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.airbnb.lottie.value.Keyframe;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {
  public final List<Keyframe<V>> keyframes;

  public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
    this.keyframes = keyframes;
  }

  public BaseAnimatableValue(V value) {
    this(Collections.singletonList(new Keyframe<V>(value)));
  }

  @Override public List<Keyframe<V>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    // && binds before ||, so this means the list is empty, or it has exactly one keyframe that is
    // itself static; two or more keyframes give false.
    return keyframes.isEmpty() || keyframes.size() == 1 && keyframes.get(0).isStatic();
  }


  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    if (!keyframes.isEmpty()) {
      // An empty list yields an empty string.
      sb.append("values=").append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
