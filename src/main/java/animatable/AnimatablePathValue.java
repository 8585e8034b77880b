package animatable;

import android.graphics.PointF;

import animation.KeyframeAnimation;
import animation.PathKeyframeAnimation;
import animation.PointKeyframeAnimation;
import app.lottie.keyframe.Keyframe;

import java.util.Collections;
import java.util.List;

public class AnimatablePathValue implements AnimatableValue<PointF, PointF> {
  public final List<Keyframe<PointF>> keyframes;

  public AnimatablePathValue() {
    this.keyframes = Collections.singletonList(new Keyframe<>(new PointF(0, 0)));
  }

  public AnimatablePathValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public KeyframeAnimation<PointF, PointF> createAnimation() {
    if (keyframes.get(0).isHold()) {
      return new PointKeyframeAnimation(keyframes);
    }
    return new PathKeyframeAnimation(keyframes);
  }


  @Override public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }


  @Override public boolean isStatic() {
    return keyframes.size() == 1 && keyframes.get(0).isHold();
  }
}
