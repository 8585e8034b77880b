package animatable;

import android.graphics.PointF;

import animation.KeyframeAnimation;
import animation.SplitDimensionPathKeyframeAnimation;
import app.lottie.keyframe.Keyframe;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
  public final AnimatableFloatValue x;
  public final AnimatableFloatValue y;

  public AnimatableSplitDimensionPathValue(AnimatableFloatValue x, AnimatableFloatValue y) {
    this.x = x;
    this.y = y;
  }

  @Override public KeyframeAnimation<PointF, PointF> createAnimation() {
    return new SplitDimensionPathKeyframeAnimation(x.createAnimation(), y.createAnimation());
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override public boolean isStatic() {
    return x.isStatic() && y.isStatic();
  }
}
