/*
 * Binds Leaderboard entries into student rows that show name, avatar, marks, accuracy, time taken
 * and rank. The list passed to the constructor is used directly, so addItems and clearItems also
 * change the caller's list and then rebind every row. Each optional field is shown only when it
 * has a value and is hidden otherwise. Both branches set visibility because RecyclerView reuses
 * row views, and a reused view would otherwise keep the previous entry's state.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ErrorLogger
import co.classplus.app.data.model.leaderboard.Leaderboard
import co.classplus.app.utils.StringUtils
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.CircularImageView
import java.util.ArrayList
import java.util.Locale

class LeaderboardAdapter(context: Context, var leaderList: ArrayList<Leaderboard>) : RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder>() {
    override fun getItemCount(): Int {
        return leaderList.size
    }

    fun clearItems() {
        leaderList.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LeaderboardViewHolder, i: Int) {
        val leaderboard = leaderList.get(i)

        // A row is hidden entirely only when the name is null or empty and the rank is -1 at the
        // same time; either condition alone still shows the row.
        if (TextUtils.isEmpty(leaderboard.name) && leaderboard.rank == -1) {
            holder.itemView.visibility = View.GONE
        } else {
            holder.itemView.visibility = View.VISIBLE

            holder.nameView.text = leaderboard.name

            ViewUtils.loadImage(holder.profileImage, leaderboard.imageUrl, ViewUtils.getNamePlaceholder(leaderboard.name, "#1e88f5"))

            val marksView = holder.marksView
            if (leaderboard.scoredMarks != null) {
                marksView.visibility = View.VISIBLE
                // Marks use two decimals in the device locale, e.g. 12.5 becomes "12.50", or
                // "12,50" in a locale that uses a comma as decimal separator.
                marksView.text = String.format(Locale.getDefault(), "%.2f", leaderboard.scoredMarks)
                marksView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_outline_colour_secondary, 0, 0, 0)
            } else {
                marksView.visibility = View.GONE
            }

            val percentileView = holder.percentileView
            if (leaderboard.accuracy != null) {
                percentileView.visibility = View.VISIBLE
                // Accuracy is printed as stored, with a leading space and a trailing percent sign,
                // e.g. 87.5 gives " 87.5 %"; the space keeps the text apart from the left
                // drawable.
                percentileView.text = " " + leaderboard.accuracy + " %"
                percentileView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_percentile, 0, 0, 0)
            } else {
                percentileView.visibility = View.GONE
            }

            val timeView = holder.timeView
            // The time view is shown only when StringUtils reports non-empty duration text; the
            // two leading spaces separate the formatted value from the clock icon.
            if (StringUtils.isTextNotEmpty(leaderboard.duration)) {
                timeView.visibility = View.VISIBLE
                timeView.text = "  " + StringUtils.formatDuration(leaderboard.duration)
                timeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_time_colorsecondarytext_small, 0, 0, 0)
            } else {
                timeView.visibility = View.GONE
            }

            // A rank of -1 hides both rank views. Ranks 1 to 3 replace the text with their own
            // image, and any other rank, e.g. 7, shows the text "#7".
            if (leaderboard.rank != -1) {
                when (leaderboard.rank) {
                    1 -> {
                        holder.rankView.visibility = View.GONE
                        holder.rankIcon.visibility = View.VISIBLE
                        holder.rankIcon.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_leaderboard_first, holder.rankIcon.context))
                    }
                    2 -> {
                        holder.rankView.visibility = View.GONE
                        holder.rankIcon.visibility = View.VISIBLE
                        holder.rankIcon.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_leaderboard_second, holder.rankIcon.context))
                    }
                    3 -> {
                        holder.rankView.visibility = View.GONE
                        holder.rankIcon.visibility = View.VISIBLE
                        holder.rankIcon.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_leaderboard_third, holder.rankIcon.context))
                    }
                    else -> {
                        holder.rankIcon.visibility = View.GONE
                        holder.rankView.visibility = View.VISIBLE
                        holder.rankView.text = "#" + leaderboard.rank
                    }
                }
            } else {
                holder.rankIcon.visibility = View.GONE
                holder.rankView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): LeaderboardViewHolder {
        val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_student_stats_leaderboard, viewGroup, false)
        return LeaderboardViewHolder(v)
    }

    /**
     * Appends after the existing rows without checking for duplicates, then redraws the whole
     * list.
     */
    fun addItems(list: ArrayList<Leaderboard>) {
        leaderList.addAll(list)
        notifyDataSetChanged()
    }

    class LeaderboardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_student_name)
        val percentileView: TextView = view.findViewById(R.id.tv_percentile)
        val profileImage: CircularImageView = view.findViewById(R.id.iv_student_image)
        val marksView: TextView = view.findViewById(R.id.tv_marks)
        val timeView: TextView = view.findViewById(R.id.tv_time_taken)
        val rankView: TextView = view.findViewById(R.id.tv_hrank)
        val rankIcon: ImageView = view.findViewById(R.id.iv_rank)

    }

}
