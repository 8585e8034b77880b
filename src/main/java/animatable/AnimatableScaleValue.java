/*
 * Scale property holding ScaleXY keyframes and animated through a scale keyframe animation; it can
 * be built from a keyframe list, from one fixed scale, or with no arguments.
 */
package animatable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ScaleKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public class AnimatableScaleValue extends BaseAnimatableValue<ScaleXY, ScaleXY> {
  public AnimatableScaleValue() {
    // Default is a single keyframe of scale (1, 1), reached through the one-value constructor.
    this(new ScaleXY(1, 1));
  }

  public AnimatableScaleValue(ScaleXY identityScale) {
    // Wraps the given scale in one keyframe through the base class.
    super(identityScale);
  }

  public AnimatableScaleValue(List<Keyframe<ScaleXY>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
    return new ScaleKeyframeAnimation(keyframes);
  }
}
