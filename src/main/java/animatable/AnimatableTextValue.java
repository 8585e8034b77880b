/*
 * Same keyframe type as the text frame value, but createAnimation declares the narrower return
 * type, so callers get a text keyframe animation without a cast.
 */
package animatable;

import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class AnimatableTextValue extends BaseAnimatableValue<DocumentData, DocumentData> {
  public AnimatableTextValue(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override public TextKeyframeAnimation createAnimation() {
    return new TextKeyframeAnimation(keyframes);
  }
}
