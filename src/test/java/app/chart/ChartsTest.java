/*
 * Builds real chart views from the charting library in a Robolectric context and passes each one
 * through a helper: the score donut, the grade pie and the student test line chart. Each test then
 * reads back the data, colours, centre text, listener and axis formatter the helper installed.
 * Every test creates its own chart, so the only thing shared between them is the application
 * context.
 */
package app.chart;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import co.classplus.app.data.model.student.dashboard.StudentBatchTest;
import co.classplus.app.data.model.tests.stats.TestGrades;
import co.rios.aeqhq.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The score donut, the grade pie and the test-marks line chart, as the screens set them up. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {
    /**
     * The Robolectric application, used both to build the charts and to resolve colour resources
     * for the comparisons.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scoreDonutShowsTheScoreInItsCentre() {
        PieChart pie = new PieChart(context);
        // Two slices, 72.5 and 27.5; the centre text must read the first value followed by a
        // percent sign.
        new ScorePieChartHelper().setupChart(pie, new ArrayList<>(Arrays.asList(72.5f, 27.5f)), context);

        assertEquals("72.5%", pie.getCenterText().toString());
        PieDataSet slices = pie.getData().getDataSet();
        assertEquals(2, slices.getEntryCount());
        assertEquals(72.5f, slices.getEntryForIndex(0).getValue(), 0f);
        // The first slice must use the primary colour resource, resolved here through the same
        // context the helper was given.
        assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), (int) slices.getColors().get(0));
    }

    @Test
    public void gradePieLabelsSlicesAndShowsTheSelectedShare() {
        PieChart pie = new PieChart(context);
        TestGradesPieChart grades = new TestGradesPieChart();
        // Values and labels are parallel lists, so slice i gets value i and label i; slice 1 is
        // therefore B with 60.
        grades.setupChart(pie, new ArrayList<>(Arrays.asList(40f, 60f)), new ArrayList<>(Arrays.asList("A", "B")));

        PieDataSet slices = pie.getData().getDataSet();
        assertEquals("B", slices.getEntryForIndex(1).getLabel());
        // Slice 0, labelled A, must be coloured with the colour string that the grade enum holds
        // for A, parsed to an int.
        assertEquals(Color.parseColor(TestGrades.COLORS.A.getValue()), (int) slices.getColors().get(0));
        // Selecting slice 0 through the listener the helper installed puts its value 40 into the
        // centre as 40.0%; clearing the selection empties the centre text.
        pie.getOnChartValueSelectedListener().onValueSelected(slices.getEntryForIndex(0), null);
        assertEquals("40.0%", pie.getCenterText().toString());
        pie.getOnChartValueSelectedListener().onNothingSelected();
        assertEquals("", pie.getCenterText().toString());
    }

    @Test
    public void testLinesPlotPercentagesNumberedFromOne() {
        LineChart line = new LineChart(context);
        // Only the first test sets max marks; the second leaves it unset, and only the first
        // entry's text is checked.
        StudentBatchTest first = new StudentBatchTest();
        first.setTestName("Algebra");
        first.setPercentage(64f);
        first.setMaxMarks(50f);
        StudentBatchTest second = new StudentBatchTest();
        second.setTestName("Geometry");
        second.setPercentage(80f);
        // Entries follow list order, with each test's percentage as the y value, so entry 1 is
        // Geometry at 80.
        new StudentBatchTestChart(context, line).bindData(new ArrayList<>(Arrays.asList(first, second)));

        ILineDataSet marks = line.getData().getDataSetByIndex(0);
        assertEquals(2, marks.getEntryCount());
        assertEquals(80f, marks.getEntryForIndex(1).getY(), 0f);
        // Each entry carries a text made of the test name, a newline and the marks over 100; here
        // the 50 comes from the first test's max marks.
        assertEquals("Algebra\n50.0 / 100", marks.getEntryForIndex(0).getData());
        // The x-axis formatter numbers whole positions from one, so x 1 reads 2, and it gives an
        // empty label at a fraction such as 0.5.
        assertEquals("2", line.getXAxis().getValueFormatter().getFormattedValue(1f, line.getXAxis()));
        assertEquals("", line.getXAxis().getValueFormatter().getFormattedValue(0.5f, line.getXAxis()));
        // The left axis is capped at 100, the top of a percentage.
        assertEquals(100f, line.getAxisLeft().getAxisMaximum(), 0f);
    }
}
