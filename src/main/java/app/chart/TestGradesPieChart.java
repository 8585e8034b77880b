/*
 * Shows grade shares as a donut pie with one slice per label, colored A to F, and a vertical
 * legend on the right. Tapping a slice writes its value into the center. setupChart keeps the
 * chart, registers this object as the selection listener, styles the chart and then calls
 * populatePie with parallel value and label lists. The listener callbacks write to the stored
 * chart, so setupChart must run before any selection arrives.
 */
package app.chart;

import android.graphics.Color;

import co.classplus.app.data.model.tests.stats.TestGrades;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

public class TestGradesPieChart implements OnChartValueSelectedListener {

    /**
     * Set by setupChart; both selection callbacks update its center text.
     */
    public PieChart chart;

    /**
     * The entry count follows xData, so values needs at least as many items as xData or get
     * throws; any extra values are ignored.
     */
    public void populatePie(ArrayList<Float> values, ArrayList<String> xData, PieChart pc) {
        ArrayList<PieEntry> yEntry = new ArrayList<>();
        for (int index = 0; index < xData.size(); index++) {
            yEntry.add(new PieEntry(values.get(index), xData.get(index)));
        }

        PieDataSet dataSet = new PieDataSet(yEntry, "");
        dataSet.setSliceSpace(1);
        dataSet.setSelectionShift(10f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Six grade colors in A–F order; the library cycles them, so a seventh slice would take
        // grade A's color again.
        colors.add(Color.parseColor(TestGrades.COLORS.A.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.B.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.C.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.D.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.E.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.F.getValue()));

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(100.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        pc.setData(data);

        // Clears any leftover highlight before the redraw.
        pc.highlightValues(null);
        pc.invalidate();
    }

    public void setupChart(PieChart mainPieChart, ArrayList<Float> scorepercentage, ArrayList<String> labelsPie) {
        this.chart = mainPieChart;

        mainPieChart.setUsePercentValues(false);
        mainPieChart.getDescription().setEnabled(false);
        mainPieChart.setExtraOffsets(-5, 5, 5, 5);

        mainPieChart.setDragDecelerationFrictionCoef(0.95f);

        mainPieChart.setCenterTextSize(22f);

        mainPieChart.setDrawHoleEnabled(true);
        mainPieChart.setHoleColor(Color.WHITE);

        mainPieChart.setTransparentCircleColor(Color.WHITE);
        mainPieChart.setTransparentCircleAlpha(110);

        // The transparent circle is 3 units wider than the hole, which leaves a thin translucent
        // ring around it.
        mainPieChart.setHoleRadius(58f);
        mainPieChart.setTransparentCircleRadius(61f);

        mainPieChart.setDrawCenterText(true);

        mainPieChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        mainPieChart.setRotationEnabled(false);
        mainPieChart.setHighlightPerTapEnabled(true);
        mainPieChart.setDrawSliceText(false);
        mainPieChart.setDrawMarkerViews(false);
        mainPieChart.setUsePercentValues(false);
        // Registered before the data is set, so later taps reach onValueSelected and
        // onNothingSelected.
        mainPieChart.setOnChartValueSelectedListener(this);
        populatePie(scorepercentage, labelsPie, mainPieChart);
        mainPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mainPieChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setYOffset(-10f);
        l.setXOffset(10f);
        l.setFormSize(10f);
        l.setWordWrapEnabled(true);
        l.setTextSize(12f);

        // Leaves tap highlighting on, and that is what makes slice taps fire the selection
        // callbacks.
        mainPieChart.setHighlightPerTapEnabled(true);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null) {
            return;
        }
        // Concatenates the raw float unformatted, so an entry of 40 shows "40.0%".
        chart.setCenterText(e.getY() + "%");
    }

    @Override
    public void onNothingSelected() {
        // Blanks the center when the selection is cleared.
        chart.setCenterText("");
    }
}
