/*
 * Plots test performances as a smooth, filled line chart, one point per test in list order,
 * against a fixed 0–100 left axis. bindData stores the list, registers this object as the
 * value-selection listener and styles the chart and axes. It then calls buildChartData, which
 * reads names and entries from the stored list and installs them before the x animation runs.
 * Percentages are truncated to whole numbers before plotting, and the x-axis shows 1-based test
 * positions from formatXLabel. The builder methods read performances, so bindData must set it
 * first.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;

import co.classplus.app.data.model.tutorStudentdetails.TestPerformance;
import co.rios.aeqhq.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class TestPerformanceChart implements OnChartValueSelectedListener {

    public Context context;
    public LineChart chart;
    /**
     * Set by bindData; the builders iterate it, so they throw while it is null.
     */
    public ArrayList<TestPerformance> performances;

    public TestPerformanceChart(Context context, LineChart chart) {
        this.context = context;
        this.chart = chart;
    }

    /**
     * Maps an axis position to a 1-based test number. With four tests, 0.0 gives "1" and 3.0 gives
     * "4", while 4.0 (past the end) gives an empty label, as does 1.5 (rounds to 2, truncates to
     * 1).
     */
    public static String formatXLabel(ArrayList testNames, float value, AxisBase axis) {
        int i = Math.round(value);
        if (i < 0 || i >= testNames.size() || i != (int) value) {
            return "";
        } else {
            return String.valueOf(i + 1);
        }
    }

    public void clearChart() {
        chart.clear();
    }

    public final void buildChartData() {
        ArrayList<String> testNames = getTestNames();
        final ArrayList<Entry> values = buildEntries();

        // Captures this build's name list; the formatter reads only its size.
        IAxisValueFormatter formatter = (value, axis) -> formatXLabel(testNames, value, axis);

        AxisBase xAxis = chart.getXAxis();
        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        xAxis.setValueFormatter(formatter);

        LineDataSet set1 = new LineDataSet(values, context.getString(R.string.lbl_markes_obtain));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        // Cubic Bézier mode bends the line between points, and the 0.2 intensity set below
        // controls how far it bends.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        set1.setCircleColor(ContextCompat.getColor(context, R.color.colorPrimary));
        set1.setCircleHoleRadius(2.5f);
        set1.setCircleColorHole(Color.WHITE);
        set1.setDrawCircleHole(true);
        set1.setLineWidth(1.8f);
        set1.setCircleRadius(4f);
        set1.setFillAlpha(100);
        set1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.gradient_blue_white));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setCubicIntensity(0.2f);
        set1.setDrawCircles(true);
        set1.setDrawFilled(true);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(dataSets);

        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);
        // Highlighting is off for the data, so taps do not select points.
        data.setHighlightEnabled(false);

        chart.setData(data);
    }

    public final ArrayList<String> getTestNames() {
        ArrayList<String> testNames = new ArrayList<>();
        for (TestPerformance testPerformance : performances) {
            testNames.add(testPerformance.getName());
        }
        return testNames;
    }

    public final ArrayList<Entry> buildEntries() {
        final ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < performances.size(); i++) {
            TestPerformance performance = performances.get(i);
            // The cast truncates toward zero, so 72.9 becomes 72, and that whole number is used
            // for both the point height and the attached label text.
            int percent = (int) performance.getPercentage();
            // x is the list index, which matches the positions formatXLabel turns into labels.
            values.add(new Entry(i, percent, String.format(context.getString(R.string.graph_details_marks_test), performance.getName(), percent, 100)));
        }
        return values;
    }

    public void bindData(ArrayList<TestPerformance> performances) {
        this.performances = performances;
        // Registers this object as the listener, but both callbacks below are empty, so selections
        // have no visible effect.
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);

        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);

        chart.setPinchZoom(true);

        // This only colors the placeholder text shown while there is no data.
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis2 = chart.getAxisLeft();
        leftAxis2.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        // axis range
        leftAxis2.setLabelCount(5, true);
        // With five forced labels on this range, ticks fall at 0, 25, 50, 75 and 100.
        leftAxis2.setAxisMaximum(100);
        leftAxis2.setAxisMinimum(0f);
        leftAxis2.setYOffset(0f);
        leftAxis2.setXOffset(5f);

        leftAxis2.setDrawZeroLine(true);

        // limit lines are drawn behind data (and not on top)
        leftAxis2.setDrawLimitLinesBehindData(true);

        chart.getAxisRight().setEnabled(false);

        // Data is installed after the axis setup and then animated along x for 500 ms.
        buildChartData();
        chart.animateX(500);

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
    }

    /**
     * Required by the listener interface; selecting a point changes nothing here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
