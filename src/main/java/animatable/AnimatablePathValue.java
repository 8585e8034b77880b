/*
 * Point-valued property that chooses its animation from its first keyframe: a point animation when
 * that keyframe is static, otherwise a path animation. It implements the interface directly
 * instead of extending the base class, so it keeps its own keyframe list and static test.
 */
package animatable;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;
import java.util.List;

public class AnimatablePathValue implements AnimatableValue<PointF, PointF> {
  public final List<Keyframe<PointF>> keyframes;

  public AnimatablePathValue() {
    // Default is one keyframe at the origin (0, 0).
    this.keyframes = Collections.singletonList(new Keyframe<>(new PointF(0, 0)));
  }

  public AnimatablePathValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    // Reads index 0, so createAnimation needs at least one keyframe; an empty list throws here.
    if (keyframes.get(0).isStatic()) {
      return new PointKeyframeAnimation(keyframes);
    }
    return new PathKeyframeAnimation(keyframes);
  }


  @Override public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }


  @Override public boolean isStatic() {
    // Unlike the base class, an empty list counts as not static, because size() must be exactly 1.
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }
}
