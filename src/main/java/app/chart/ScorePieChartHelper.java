/*
 * Renders a list of float values as a donut pie chart in two colors, with the first value shown as
 * a one-decimal percentage in the center. setupChart stores the Context, styles the chart and then
 * hands the values to populatePie, which builds the data set, applies it and redraws. populatePie
 * reads the stored Context, so that field must be set before it runs.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;

import co.rios.aeqhq.R;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Locale;

import androidx.core.content.ContextCompat;

public class ScorePieChartHelper {

    /**
     * Used by populatePie to resolve slice colors; it stays null until setupChart or a caller
     * assigns it.
     */
    public Context context;

    public void populatePie(ArrayList<Float> values, PieChart pc) {
        ArrayList<PieEntry> yEntry = new ArrayList<>();
        for (int index = 0; index < values.size(); index++) {
            yEntry.add(new PieEntry(values.get(index)));
        }

        PieDataSet dataSet = new PieDataSet(yEntry, "");
        dataSet.setSliceSpace(1);
        dataSet.setSelectionShift(10f);

        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(ContextCompat.getColor(context, R.color.colorPrimary));
        // Only two colors are supplied and the library cycles the list, so a third slice would
        // reuse the primary color.
        colors.add(ContextCompat.getColor(context, R.color.gray91));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        pc.setData(data);

        // Clears any leftover highlight before the redraw with the new data.
        pc.highlightValues(null);
        pc.invalidate();
    }

    public void setupChart(PieChart mainPieChart, ArrayList<Float> scorepercentage, Context context) {
        this.context = context;
        mainPieChart.setUsePercentValues(false);
        mainPieChart.getDescription().setEnabled(false);
        mainPieChart.setDragDecelerationFrictionCoef(0.95f);

        mainPieChart.setCenterTextSize(17f);

        mainPieChart.setDrawHoleEnabled(true);
        mainPieChart.setHoleColor(Color.WHITE);

        mainPieChart.setTransparentCircleColor(Color.WHITE);
        mainPieChart.setTransparentCircleAlpha(110);

        mainPieChart.setHoleRadius(75f);
        mainPieChart.setTransparentCircleRadius(75f);

        mainPieChart.setDrawCenterText(true);

        // Starting at -90 degrees puts the first slice's edge at the top of the ring.
        mainPieChart.setRotationAngle(-90);
        // disable rotation of the chart by touch
        mainPieChart.setRotationEnabled(false);
        mainPieChart.setHighlightPerTapEnabled(true);
        mainPieChart.setDrawSliceText(false);
        mainPieChart.setDrawMarkerViews(false);
        mainPieChart.setUsePercentValues(false);
        // Formats the first value with the device locale, so 72.456 becomes "72.5%"; an empty list
        // throws here before any data is set.
        mainPieChart.setCenterText(String.format(Locale.getDefault(), "%.1f", scorepercentage.get(0)) + "%");
        populatePie(scorepercentage, mainPieChart);
        mainPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mainPieChart.getLegend().setEnabled(false);
        // Overrides the earlier enabling call, so taps end up not highlighting slices.
        mainPieChart.setHighlightPerTapEnabled(false);

    }
}
