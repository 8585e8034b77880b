/*
 * Binds a list of days, each holding its own list of timing slots, into a RecyclerView and creates
 * a child TimingAdapter for every bound day. Edits in a child adapter are written straight into
 * that day's timingList and forwarded to the DayListener, while removing a day is only reported to
 * the listener. replaceDays saves the previous first day's timings as defaults, and binding copies
 * them into any day that has no timings.
 */
package classtiming

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.days.DayV2
import co.classplus.app.utils.StringUtils
import co.rios.app.R

class DayAdapter(private var days: ArrayList<DayV2>, private var listener: DayListener) :
        RecyclerView.Adapter<DayAdapter.DayViewHolder>() {


    /**
     * Filled only by replaceDays; the same Timing objects are added to every empty day that gets
     * bound.
     */
    private val defaultTimings = ArrayList<DayV2.Timing>()

    override fun getItemCount(): Int = days.size

    override fun onBindViewHolder(holder: DayViewHolder, dayPosition: Int) {
        val day = days[dayPosition]

        holder.dayLayout.setVisibility(View.VISIBLE)
        holder.dayNameView.text = day.dayText

        // Binding mutates the model: an empty day receives the defaults, so removing its last
        // timing and rebinding refills it.
        if (day.timingList.size <= 0) {
            day.timingList.addAll(defaultTimings)
        }
        val timingAdapter = TimingAdapter(day.timingList, object : TimingAdapter.TimingChangeListener {
            override fun onTimingChanged(timing: DayV2.Timing, position: Int, isStartTime: Boolean) {
                day.timingList.set(position, timing)
                // dayPosition is the one captured at bind time.
                getListener().onTimingChanged(day, position, dayPosition, isStartTime)
            }

            override fun onTimingRemoved(timingPosition: Int) {
                day.timingList.removeAt(timingPosition)
                // Redraws every day rather than the changed one, which also rebuilds this day's
                // TimingAdapter.
                notifyDataSetChanged()
            }
        })
        with(holder.timingsView) {
            layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
            adapter = timingAdapter
        }
        holder.addTimingView.setOnClickListener { view -> onAddTimingClick(day, timingAdapter, view) }
        holder.removeDayView.setOnClickListener { view -> onRemoveDayClick(day, view) }

    }

    private fun onRemoveDayClick(day: DayV2, view: View) {

        // Only notifies the listener with the day's number and text; the days list is not changed
        // here.
        listener.onDayRemoved(day.dayNumber, day.dayText)
    }

    companion object {
        private fun onAddTimingClick(day: DayV2, timingAdapter: TimingAdapter, view: View) {
            if (day.timingList.size <= 0)
                day.timingList.add(DayV2.Timing())
            else {
                // the new slot starts where the last one ends
                val timing = day.timingList.last()
                // The end comes from StringUtils.incrementTime of the previous end with step 1,
                // and the new slot's flag is false, as for copied defaults.
                day.timingList.add(
                        DayV2.Timing(timing.dayEndTime, StringUtils.incrementTime(timing.dayEndTime, 1), false)
                )
            }
            timingAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_day_new, parent, false)
        return DayViewHolder(view)
    }

    fun getDays(): java.util.ArrayList<DayV2> {
        // Returns the backing list, so changes to it alter what the adapter binds next.
        return days
    }

    fun replaceDays(days: Collection<DayV2>) {
        with(this.days) {
            // Defaults are taken from the outgoing first day before the list is cleared and copied
            // into new Timing objects with the flag false; with no current days a single blank
            // Timing is used.
            if (this@DayAdapter.days.size > 0) {
                defaultTimings.clear()
                this@DayAdapter.days[0].timingList.forEach { defaultTimings.add(DayV2.Timing(it.dayStartTime, it.dayEndTime, false)) }
            } else {
                defaultTimings.clear()
                defaultTimings.add(DayV2.Timing())
            }
            clear()
            addAll(days)
        }

        notifyDataSetChanged()
    }

    fun getListener(): DayListener {
        return listener
    }

    fun updateDay(day: DayV2, position: Int) {
        // Position must be within the current list, or set throws IndexOutOfBoundsException.
        days.set(position, day)
        notifyDataSetChanged()
    }

    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayNameView: TextView = itemView.findViewById(co.classplus.app.R.id.tv_day_name)
        val timingsView: RecyclerView = itemView.findViewById(co.classplus.app.R.id.rv_timing)
        val addTimingView: TextView = itemView.findViewById(co.classplus.app.R.id.tv_add_new)
        val dayLayout: RelativeLayout = itemView.findViewById(co.classplus.app.R.id.ll_day)
        val removeDayView: TextView = itemView.findViewById(co.classplus.app.R.id.tv_remove_day)
    }

    interface DayListener {
        fun onTimingChanged(day: DayV2, timingPosition: Int, dayPosition: Int, isStart: Boolean)
        fun onDayRemoved(dayPosition: Int, dayText: String?)
    }
}
