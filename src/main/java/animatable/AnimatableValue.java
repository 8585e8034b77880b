package animatable;

import animation.KeyframeAnimation;
import app.lottie.keyframe.Keyframe;

import java.util.List;

public interface AnimatableValue<K, A> {
  KeyframeAnimation<K, A> createAnimation();

  List<Keyframe<K>> getKeyframes();

  boolean isStatic();
}
