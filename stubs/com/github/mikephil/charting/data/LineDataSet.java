// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): keeps what the app sets; draws nothing.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Setters here only store the value they get and nothing draws it, while MPAndroidChart's setters
 * convert line width and circle radius from dp to pixels and keep them within a range.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int circleColor;
    private int circleHoleColor;
    private float circleRadius = 8f;
    private float circleHoleRadius = 4f;
    private boolean drawCircleHole = true;
    private boolean drawCircles = true;
    private boolean drawFilled;
    private float lineWidth = 2.5f;
    private int fillAlpha = 85;
    private Drawable fillDrawable;
    private int highLightColor;
    private float cubicIntensity = 0.2f;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }

    public void setMode(Mode mode) { this.mode = mode; }

    public Mode getMode() { return mode; }

    public void setCircleColor(int color) { circleColor = color; }

    public void setCircleHoleRadius(float radius) { circleHoleRadius = radius; }

    public void setCircleColorHole(int color) { circleHoleColor = color; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    public void setLineWidth(float width) { lineWidth = width; }

    public void setCircleRadius(float radius) { circleRadius = radius; }

    public void setFillAlpha(int alpha) { fillAlpha = alpha; }

    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }

    public void setHighLightColor(int color) { highLightColor = color; }

    public void setCubicIntensity(float intensity) { cubicIntensity = intensity; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public boolean isDrawFilledEnabled() { return drawFilled; }
}
