package animatable;

import android.graphics.Path;

import animation.KeyframeAnimation;
import animation.ShapeKeyframeAnimation;
import app.lottie.keyframe.Keyframe;
import model.ShapeData;

import java.util.List;

public class AnimatableShapeValue extends BaseAnimatableValue<ShapeData, Path> {

  public AnimatableShapeValue(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override  public KeyframeAnimation<ShapeData, Path> createAnimation() {
    return new ShapeKeyframeAnimation(keyframes);
  }
}
