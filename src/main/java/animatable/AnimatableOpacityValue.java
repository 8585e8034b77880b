/*
 * Opacity property animated as integers; it mirrors the integer value but adds a default of one
 * keyframe at 100, and createAnimation yields an integer keyframe animation.
 */
package animatable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableOpacityValue extends BaseAnimatableValue<Integer, Integer> {
  public AnimatableOpacityValue() {
    // Default opacity is a single keyframe holding 100, wrapped by the base class.
    super(100);
  }

  public AnimatableOpacityValue(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
    return new IntegerKeyframeAnimation(keyframes);
  }
}
