// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): keeps what the app sets; draws nothing.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float xOffset = 5f;
    protected float yOffset = 5f;
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    public void setXOffset(float xOffset) { this.xOffset = xOffset; }

    public void setYOffset(float yOffset) { this.yOffset = yOffset; }

    /**
     * Stored as given; the library clamps it to 6–24 dp.
     */
    public void setTextSize(float size) { this.textSize = size; }
}
