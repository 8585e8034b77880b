/*
 * Point property driven by two separate float properties, x and y, instead of point keyframes.
 * createAnimation builds one float animation per axis and combines them into one point animation,
 * and the value counts as static only when both axes are.
 */
package animatable;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
  public final AnimatableFloatValue x;
  public final AnimatableFloatValue y;

  public AnimatableSplitDimensionPathValue(AnimatableFloatValue x, AnimatableFloatValue y) {
    this.x = x;
    this.y = y;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new SplitDimensionPathKeyframeAnimation(x.createAnimation(), y.createAnimation());
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    // The data lives in x and y, so there are no point keyframes to hand back; every call throws,
    // and code needing the raw keyframes reads x and y instead.
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override public boolean isStatic() {
    return x.isStatic() && y.isStatic();
  }
}
