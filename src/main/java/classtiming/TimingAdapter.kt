/*
 * Binds a list of DayV2.Timing slots to rows. The adapter never changes that list itself: after a
 * time is picked it builds a replacement slot, hands it and its position to TimingChangeListener,
 * and then rebinds that row. A tap on remove reports only the position to the listener. Because
 * rebinding reads timings[position] again, a row shows a new time only once the listener has
 * written it into the same list.
 */
package classtiming

import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.days.DayV2
import co.rios.app.R
import java.util.Locale

/**
 * The class slots of one weekday: each row shows a slot's start and end ("HH:mm:ss"), a tap on
 * either opens a time picker, and remove drops the slot. Changes go to the listener, which writes
 * them into the day.
 */
class TimingAdapter(private val timings: ArrayList<DayV2.Timing>, private val listener: TimingChangeListener) :
        RecyclerView.Adapter<TimingAdapter.TimingViewHolder>() {

    override fun getItemCount(): Int = timings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimingViewHolder =
            TimingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_class_timing, parent, false))

    override fun onBindViewHolder(holder: TimingViewHolder, position: Int) {
        val timing = timings[position]
        holder.startView.text = timing.dayStartTime
        holder.endView.text = timing.dayEndTime
        // bindingAdapterPosition is read when the click happens, not at bind time, so a row that
        // has moved since binding still edits the right slot.
        holder.startView.setOnClickListener { pickTime(it, holder.bindingAdapterPosition, true) }
        holder.endView.setOnClickListener { pickTime(it, holder.bindingAdapterPosition, false) }
        // Remove is hidden while there is only one slot. Visibility is set at bind time, so rows
        // that are already bound keep theirs until they are bound again.
        holder.removeView.visibility = if (timings.size > 1) View.VISIBLE else View.GONE
        holder.removeView.setOnClickListener {
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) listener.onTimingRemoved(holder.bindingAdapterPosition)
        }
    }

    private fun pickTime(view: View, position: Int, isStartTime: Boolean) {
        if (position == RecyclerView.NO_POSITION) return
        val timing = timings[position]
        // A stored time splits on ':' into hour and minute. Example: 13:45:00 opens the picker at
        // 13:45. A missing time, or a part that does not parse, opens it at 9:00.
        val current = (if (isStartTime) timing.dayStartTime else timing.dayEndTime)?.split(":")
        val hour = current?.getOrNull(0)?.toIntOrNull() ?: 9
        val minute = current?.getOrNull(1)?.toIntOrNull() ?: 0
        // The picker uses 24-hour mode, and seconds are always written as 00; hour 7 and minute 5
        // become 07:05:00. Locale.US keeps the digits ASCII whatever the device locale is.
        TimePickerDialog(view.context, { _, h, m ->
            onTimePicked(position, isStartTime, String.format(Locale.US, "%02d:%02d:00", h, m))
        }, hour, minute, true).show()
    }

    /** A new slot with the picked time replaces the old one. */
    private fun onTimePicked(position: Int, isStartTime: Boolean, time: String) {
        val old = timings[position]
        val changed = if (isStartTime) DayV2.Timing(time, old.dayEndTime, true) else DayV2.Timing(old.dayStartTime, time, true)
        listener.onTimingChanged(changed, position, isStartTime)
        // The row shows the new time only if onTimingChanged has already put the replacement slot
        // into the list.
        notifyItemChanged(position)
    }

    class TimingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val startView: TextView = itemView.findViewById(R.id.tv_start_time)
        val endView: TextView = itemView.findViewById(R.id.tv_end_time)
        val removeView: TextView = itemView.findViewById(R.id.tv_remove_timing)
    }

    /**
     * Receives every edit; the adapter shares the list with its owner but leaves changing it to
     * this listener.
     */
    interface TimingChangeListener {
        fun onTimingChanged(timing: DayV2.Timing, position: Int, isStartTime: Boolean)
        fun onTimingRemoved(timingPosition: Int)
    }
}
