// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry): keeps what the app sets; draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;
    private float granularity = 1f;
    private boolean drawGridLines = true;
    private boolean drawLimitLinesBehindData;
    private int labelCount = 6;
    private boolean forceLabels;
    private Float axisMaximum;
    private Float axisMinimum;

    public void setGranularity(float granularity) { this.granularity = granularity; }

    public void setValueFormatter(IAxisValueFormatter formatter) { this.valueFormatter = formatter; }

    /** The label the axis shows for a value: the formatter's text, or the value itself. */
    public IAxisValueFormatter getValueFormatter() {
        // When no formatter is set, labels are the raw float text, 2.0 for 2, whereas the
        // library's default rounds to the axis's decimals.
        return valueFormatter != null ? valueFormatter : (value, axis) -> String.valueOf(value);
    }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public void removeAllLimitLines() { }

    public void setLabelCount(int count, boolean force) {
        // The count is kept as given, whereas the library clamps it to 2..25.
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() { return labelCount; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public float getAxisMaximum() { return axisMaximum == null ? 0f : axisMaximum; }

    public float getAxisMinimum() { return axisMinimum == null ? 0f : axisMinimum; }

    public void setDrawLimitLinesBehindData(boolean enabled) { drawLimitLinesBehindData = enabled; }
}
