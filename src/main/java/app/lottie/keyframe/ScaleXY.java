package app.lottie.keyframe;

/**
 * Mutable pair; set() changes it in place, so every holder of the same instance sees the new
 * scale.
 */
public class ScaleXY {
    public float scaleX;
    public float scaleY;

    /**
     * Create a new ScaleXY instance with scaleX=1 and scaleY=1.
     */
    public ScaleXY() {
        this(1f, 1f);
    }

    /**
     * Create a new ScaleXY instance with the scale values supplied.
     *
     * @param scaleX can be any number.
     * @param scaleY can be any number.
     */
    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Returns true if this instance's scaleX and scaleY are equal to the parameters supplied.
     */
    public boolean equalsXY(float scaleX, float scaleY) {
        // Exact float comparison: -0f matches 0f, and NaN never matches.
        return this.scaleX == scaleX && this.scaleY == scaleY;
    }

    /**
     * Get the scaleX value.
     */
    public float getScaleX() {
        return scaleX;
    }

    /**
     * Get the scaleY value.
     */
    public float getScaleY() {
        return scaleY;
    }

    /**
     * Set the scaleX and scaleY values.
     */
    public void set(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override public String toString() {
        // Example: scaleX 2 and scaleY 0.5 print as "2.0x0.5".
        return getScaleX() + "x" + getScaleY();
    }
}
