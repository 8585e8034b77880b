// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): keeps what the app sets; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private float centerTextSize = 12f;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    /**
     * The hole and transparent-circle colors start at zero, which is transparent, whereas the
     * library starts both white.
     */
    private int holeColor;
    private int transparentCircleColor;
    private int transparentCircleAlpha;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }

    public CharSequence getCenterText() { return centerText; }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }

    public boolean isDrawCenterTextEnabled() { return drawCenterText; }

    public void setCenterTextSize(float size) { centerTextSize = size; }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public boolean isDrawHoleEnabled() { return drawHole; }

    public void setHoleColor(int color) { holeColor = color; }

    public void setHoleRadius(float percent) { holeRadius = percent; }

    public float getHoleRadius() { return holeRadius; }

    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }

    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }

    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    public void setDrawSliceText(boolean enabled) { drawEntryLabels = enabled; }

    public void setRotationAngle(float angle) { rotationAngle = angle; }

    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
}
