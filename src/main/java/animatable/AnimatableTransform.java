/*
 * Bundles the animatable properties of a layer transform (position, anchor, scale, rotation,
 * opacity and skew values) and only stores them in final fields. createAnimation passes this whole
 * object to a transform keyframe animation, which reads its parts. As a content model it yields no
 * drawable content.
 */
package animatable;

import android.graphics.PointF;

import animation.TransformKeyframeAnimation;
import com.airbnb.lottie.LottieDrawable;
import content.Content;
import layer.Layer;
import model.ContentModel;

public class AnimatableTransform implements ContentModel {

    public final AnimatablePathValue position;
    /**
     * Typed by the interface rather than a concrete class, so any point-valued animatable, such as
     * a path value or a split-dimension value, fits here.
     */
    public final AnimatableValue<PointF, PointF> anchorPoint;
    public final AnimatableScaleValue scale;
    public final AnimatableFloatValue rotation;

    public final AnimatableOpacityValue opacity;
    public final AnimatableFloatValue skew;
    public final AnimatableFloatValue skewAngle;
    /**
     * Start and end opacity are float values, unlike the integer-based opacity field above.
     */
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue endOpacity;

    public AnimatableTransform(
            AnimatablePathValue position,
            AnimatableValue<PointF, PointF> anchorPoint,
            AnimatableScaleValue scale,
            AnimatableFloatValue rotation,
            AnimatableOpacityValue opacity,
            AnimatableFloatValue skew,
            AnimatableFloatValue skewAngle, AnimatableFloatValue startOpacity, AnimatableFloatValue endOpacity) {
        this.position = position;
        this.anchorPoint = anchorPoint;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    public AnimatableTransform() {
        // Every part is null here, so each getter on a default transform returns null.
        this(null, null, null, null, null, null, null, null, null);
    }


    public TransformKeyframeAnimation createAnimation() {
        // Hands over this whole object rather than its separate parts, so the animation works with
        // whatever parts it holds, null ones included.
        return new TransformKeyframeAnimation(this);
    }

    public AnimatablePathValue getPosition() {
        return position;
    }

    public AnimatableFloatValue getSkewAngle() {
        return skewAngle;
    }

    public AnimatableOpacityValue getOpacity() {
        return opacity;
    }

    public AnimatableValue<PointF, PointF> getAnchorPoint() {
        return anchorPoint;
    }

    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    public AnimatableScaleValue getScale() {
        return scale;
    }

    public AnimatableFloatValue getStartOpacity() {
        return startOpacity;
    }

    public AnimatableFloatValue getEndOpacity() {
        return endOpacity;
    }

    public AnimatableFloatValue getSkew() {
        return skew;
    }

    // A transform produces no drawable content of its own.
    @Override
    public Content toContent(LottieDrawable drawable, Layer layer) {
        return null;
    }
}
