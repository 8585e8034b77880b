/*
 * Text document property whose keyframes hold DocumentData and whose animation, a text keyframe
 * animation, also produces DocumentData; it is built only from a keyframe list.
 */
package animatable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class AnimatableTextFrameValue extends BaseAnimatableValue<DocumentData, DocumentData> {

  public AnimatableTextFrameValue(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override  public BaseKeyframeAnimation<DocumentData, DocumentData> createAnimation() {
    return new TextKeyframeAnimation(keyframes);
  }
}
