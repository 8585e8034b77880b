package animatable;

import animation.KeyframeAnimation;
import animation.ScaleKeyframeAnimation;
import app.lottie.keyframe.Keyframe;
import app.lottie.keyframe.ScaleXY;

import java.util.List;

public class AnimatableScaleValue extends BaseAnimatableValue<ScaleXY, ScaleXY> {
  public AnimatableScaleValue() {
    this(new ScaleXY(1, 1));
  }

  public AnimatableScaleValue(ScaleXY identityScale) {
    super(identityScale);
  }

  public AnimatableScaleValue(List<Keyframe<ScaleXY>> keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
    return new ScaleKeyframeAnimation(keyframes);
  }
}
