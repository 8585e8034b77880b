package animatable;

import animation.KeyframeAnimation;
import animation.OpacityKeyframeAnimation;
import app.lottie.keyframe.Keyframe;

import java.util.List;

public class AnimatableOpacityValue extends BaseAnimatableValue<Integer, Integer> {
  public AnimatableOpacityValue() {
    super(100);
  }

  public AnimatableOpacityValue(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimation<Integer, Integer> createAnimation() {
    return new OpacityKeyframeAnimation(keyframes);
  }
}
