/*
 * Shows up to the first ten tests of the given list as a line chart, in reversed order, and clears
 * the chart when the list is empty. The chart helper is created on the first bind and reused for
 * later binds of the same holder.
 */
package performance

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chart.StudentBatchTestChart
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.rios.aeqhq.R
import com.github.mikephil.charting.charts.LineChart

class GraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val lineChart: LineChart = itemView.findViewById(R.id.lcPerformance)
    private var chartHelper: StudentBatchTestChart? = null
    private val tests: ArrayList<StudentBatchTest> = ArrayList()

    fun bind(data: ArrayList<StudentBatchTest>) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return
        if (chartHelper == null)
            chartHelper = StudentBatchTestChart(itemView.context, lineChart)
        tests.clear()
        // Example: with 15 tests, indices 0 to 9 are kept, and after the reverse the test at index
        // 9 is charted first.
        if (data.size > 10) {
            for (i in 0 until 10)
                tests.add(data[i])
        } else {
            for (test in data) {
                tests.add(test)
            }
        }
        if (tests.size > 0) {
            tests.reverse()
            chartHelper?.bindData(tests)
        } else{
            chartHelper?.clearChart()
        }
    }
}
