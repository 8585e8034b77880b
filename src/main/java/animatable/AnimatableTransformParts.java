/*
 * Holds two integer and two float animatable values in public final fields set once by the
 * constructor; the class has no behavior beyond storing them.
 */
package animatable;

public class AnimatableTransformParts {
    public final AnimatableIntegerValue intValueA;
    public final AnimatableIntegerValue intValueB;
    public final AnimatableFloatValue floatValueC;
    public final AnimatableFloatValue floatValueD;

    public AnimatableTransformParts(AnimatableIntegerValue intValueA, AnimatableIntegerValue intValueB,
                                    AnimatableFloatValue floatValueC, AnimatableFloatValue floatValueD) {
        this.intValueA = intValueA;
        this.intValueB = intValueB;
        this.floatValueC = floatValueC;
        this.floatValueD = floatValueD;
    }
}
