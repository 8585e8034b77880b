/*
 * Feeds a RecyclerView with a header row at position 0, a chart row at position 1 and one row per
 * test after that, using the position itself as the view type. Header and test rows share
 * TestViewHolder, and only test rows are handed the item listener. When the test list is empty,
 * only the header row is counted.
 */
package performance

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.student.dashboard.StudentBatchTest
import co.rios.aeqhq.R

class PerformanceAdapter(
    private val context: Context?,
    private val tests: ArrayList<StudentBatchTest>,
    private val showFilter: Boolean,
    private val clickListener: (tabCategoryId: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_GRAPH = 1
        private const val TYPE_TEST = 2
    }

    interface FilterCallback

    interface ItemClickListener {
        fun onItemClick(test: StudentBatchTest)
    }


    private var shouldShowHeader = false
    private var itemListener: ItemClickListener? = null


    override fun getItemCount(): Int {
        // Example: 5 tests give 7 rows (header, chart and five tests), while 0 tests give 1 row,
        // so the chart row is left out.
        return if (tests.size != 0) 2 + tests.size else 1 + tests.size
    }

    fun clearTests() {
        tests.clear()
        notifyDataSetChanged()
    }

    fun setItemListener(listener: ItemClickListener) {
        itemListener = listener
    }

    fun setShouldShowHeader(f: Boolean) {
        shouldShowHeader = f
        // Only position 0 is rebound, since the header is the only row that reads this flag.
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (i) {
            TYPE_HEADER -> {
                if (holder is TestViewHolder && context != null) {
                    // The header text uses the current test count as its format argument.
                    holder.bindFilter(context.getString(R.string.tests_size, tests.size), clickListener, shouldShowHeader)
                }
            }
            TYPE_GRAPH -> {
                if (holder is GraphViewHolder && tests.size > 0)
                    holder.bind(tests)
            }
            else -> {
                if (holder is TestViewHolder && tests.size > 0) {
                    // Row position i maps to tests[i - 2], so position 2 shows the first test.
                    holder.bindTest(tests[i - TYPE_TEST], context)
                    trackEvent(holder.itemView.context, "ProfilePerformanceItemClicked")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder =
            when (i) {
                TYPE_HEADER -> {
                    val view =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_header_perfomance_profile, parent, false)
                    TestViewHolder(view, i, showFilter, null)
                }
                TYPE_GRAPH -> {
                    val view =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_graph_layout, parent, false)
                    GraphViewHolder(view)
                }
                else -> {
                    val view =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_profile_perfomance, parent, false)
                    // The listener passed here is the one set when the holder is created, so
                    // holders created earlier keep whatever value they got.
                    TestViewHolder(view, i, showFilter, itemListener)

                }
            }
        return holder
    }

    private var filterCallback: FilterCallback? = null

    fun setFilterCallback(e: FilterCallback?) {
        filterCallback = e
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type, so holders are never recycled from one test row
        // to another.
        return position
    }

    fun trackEvent(context: Context, eventName: String) {
        // No tracking is performed here.
    }
}
