/*
 * Shows a list of class timings in a RecyclerView, with each row giving the subject, tutor, time
 * range and a one-time-class badge. The adapter keeps the list it was given and changes it in
 * place in updateTimings. A first call clears the list before appending, later pages only append,
 * and then every row is redrawn. Taps on a row's dot icon report the holder's position and its
 * timing to the listener. A null list shows no rows, and updates to it have no effect.
 */
package app.di.appbase

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isYesInteger
import app.ui.binding.BatchTimingBinding
import co.classplus.app.data.model.batch.overview.Timing
import co.rios.aeqhq.R
import java.util.Locale

class TimingAdapter(
    private var timings: ArrayList<Timing>?,
    val listener: TimingClickListener
) : RecyclerView.Adapter<TimingAdapter.TimingViewHolder>() {

    override fun getItemCount(): Int = timings?.size ?: 0

    override fun onBindViewHolder(holder: TimingViewHolder, position: Int) {
        timings?.get(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimingViewHolder {
        val binding = BatchTimingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimingViewHolder(binding)
    }

    inner class TimingViewHolder(private val binding: BatchTimingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(timing: Timing) {
            binding.apply {
                classSubject.text = timing.subjectName
                tvTutor.text = tvTutor.context.getString(R.string.by_created_name, timing.facultyName)
                // The time range appears only when start and end are both set and classId is not
                // -1. Otherwise the no-timings text is shown.
                if (timing.start != null && timing.end != null && timing.classId != -1) {
                    tvClassTime.text = String.format(
                        Locale.getDefault(), itemView.context.getString(R.string.label_xs_to_xs), timing.start, timing.end
                    )
                } else {
                    tvClassTime.text = tvClassTime.context.getString(R.string.no_timings)
                }

                // The badge is shown only when isYesInteger is true. Otherwise it is set to gone,
                // so it takes no space.
                tvOneTimeClass.visibility = isYesInteger(timing.isOneTimeClass).booleanToVisibilityOrGone()
                ivDot.setOnClickListener { onItemClicked(timing, it) }
            }
        }

        private fun onItemClicked(timing: Timing, view: View?) {
            // Reports the holder's current absolute position rather than the position it was bound
            // at.
            listener.onTimingClicked(absoluteAdapterPosition, timing)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTimings(newTimings: ArrayList<Timing>, isFirstCall: Boolean) {
        // The list passed to the constructor is cleared in place, and the adapter does not copy
        // it.
        if (isFirstCall) this.timings?.clear()
        this.timings?.addAll(newTimings)
        // The whole list is redrawn because appended and replaced rows are not tracked separately.
        notifyDataSetChanged()
    }

    interface TimingClickListener {
        fun onTimingClicked(clickPosition: Int, timing: Timing)
    }
}
