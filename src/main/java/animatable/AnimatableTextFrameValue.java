package animatable;

import animation.KeyframeAnimation;
import animation.TextFrameKeyframeAnimation;
import app.lottie.keyframe.Keyframe;
import model.TextFrameData;

import java.util.List;

public class AnimatableTextFrameValue extends BaseAnimatableValue<TextFrameData, TextFrameData> {

  public AnimatableTextFrameValue(List<Keyframe<TextFrameData>> keyframes) {
    super(keyframes);
  }

  @Override  public KeyframeAnimation<TextFrameData, TextFrameData> createAnimation() {
    return new TextFrameKeyframeAnimation(keyframes);
  }
}
