package animatable;

import animation.TextKeyframeAnimation;
import app.lottie.keyframe.Keyframe;
import text.TextData;

import java.util.List;

public class AnimatableTextValue extends BaseAnimatableValue<TextData, TextData> {
  public AnimatableTextValue(List<Keyframe<TextData>> keyframes) {
    super(keyframes);
  }

  @Override public TextKeyframeAnimation createAnimation() {
    return new TextKeyframeAnimation(keyframes);
  }
}
