/*
 * Draws one test percentage per point as a filled straight-line chart, in list order, against a
 * fixed 0–100 left axis. bindData stores the test list and styles the chart and axes. It then
 * calls buildChartData, which reads names and entries from that stored list and installs the data
 * before the x animation runs. X-axis labels come from formatXLabel as 1-based test positions.
 * getTestNames, buildEntries and buildChartData all read batchTests, so that field must be set
 * before they run.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;

import co.classplus.app.data.model.student.dashboard.StudentBatchTest;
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class StudentBatchTestChart {

    public Context context;
    public LineChart chart;
    /**
     * Set by bindData; the name and entry builders iterate it, so they throw while it is null.
     */
    public ArrayList<StudentBatchTest> batchTests;

    public StudentBatchTestChart(Context context, LineChart chart) {
        this.context = context;
        this.chart = chart;
    }

    /**
     * Turns an axis position into a 1-based test number and gives an empty label for positions
     * that fall outside the list or between whole numbers. For example, with three tests 2.0 gives
     * "3", 3.0 gives "", and 2.5 gives "" because it rounds to 3 but truncates to 2. Only the list
     * size is used, and axis is ignored.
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

        // The lambda captures this build's name list, so labels follow the data built here until
        // the next rebuild.
        IAxisValueFormatter formatter = (value, axis) -> formatXLabel(testNames, value, axis);

        AxisBase xAxis = chart.getXAxis();
        xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
        xAxis.setValueFormatter(formatter);

        LineDataSet set1 = new LineDataSet(values, context.getString(R.string.lbl_markes_obtain));
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setMode(LineDataSet.Mode.LINEAR);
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
        // Highlighting is off for the whole data set, so taps select no points.
        data.setHighlightEnabled(false);

        chart.setData(data);
    }

    public final ArrayList<String> getTestNames() {
        ArrayList<String> testNames = new ArrayList<>();
        for (StudentBatchTest test : batchTests) {
            testNames.add(test.getTestName());
        }
        return testNames;
    }

    public final ArrayList<Entry> buildEntries() {
        final ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < batchTests.size(); i++) {
            StudentBatchTest batchTest = batchTests.get(i);
            // x is the list index, which matches the positions formatXLabel labels. The attached
            // data string is filled from a string resource with the test name, the maximum marks
            // and 100.
            values.add(new Entry(i, batchTest.getPercentage(), String.format(context.getString(R.string.graph_details_marks_test), batchTest.getTestName(), batchTest.getMaxMarks(), 100)));
        }
        return values;
    }

    public void bindData(ArrayList<StudentBatchTest> batchTests) {
        this.batchTests = batchTests;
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

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis2 = chart.getAxisLeft();
        leftAxis2.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        // axis range
        leftAxis2.setLabelCount(5, true);
        // With the five forced labels set just above, this 0–100 range puts ticks at 0, 25, 50, 75
        // and 100.
        leftAxis2.setAxisMaximum(100);
        leftAxis2.setAxisMinimum(0f);
        leftAxis2.setYOffset(0f);
        leftAxis2.setXOffset(5f);

        leftAxis2.setDrawZeroLine(true);

        // limit lines are drawn behind data (and not on top)
        leftAxis2.setDrawLimitLinesBehindData(true);

        chart.getAxisRight().setEnabled(false);

        // Axis styling is applied first, then the data is installed and animated along x for 500
        // ms.
        buildChartData();
        chart.animateX(500);

        // This only affects the placeholder message shown while the chart has no data.
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
    }
}
