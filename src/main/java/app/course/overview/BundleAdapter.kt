/*
 * Shows overview bundles in a RecyclerView: onCreateViewHolder inflates an OverviewBundleBinding
 * for each row, and onBindViewHolder hands the bundle at that position to BundleViewHolder.bind,
 * which fills in the name, type, share text and rounded image.
 */
package app.course.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OverviewBundleBinding
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

/**
 * The list is set only through the constructor and there is no setter or notify call, so showing a
 * different list needs a new adapter.
 */
class BundleAdapter(private var list: List<GetOverviewModel.Bundle>): RecyclerView.Adapter<BundleAdapter.BundleViewHolder>() {


    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleViewHolder {
        val view = OverviewBundleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BundleViewHolder(view)
    }

    inner class BundleViewHolder(var binding: OverviewBundleBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(item: GetOverviewModel.Bundle){
            binding.tvCourseName.text = item.courseName
            binding.tvCourseType.text = item.courseType
            // Joins the share label and the bundle's cpShare with one space, so a label of Share
            // and a cpShare of 20% give "Share 20%".
            binding.tvCpShare.text = String.format("%s %s", itemView.context.getString(R.string.classplus_share), item.cpShare)
            // Uses a corner radius of 4f and passes the course placeholder drawable for when there
            // is no image.
            ViewUtils.loadRoundedImage(binding.ivCourseImage, item.imageUrl, ContextCompat.getDrawable(
                itemView.context,
                R.drawable.course_placeholder
            ), 4f)
        }
    }
}
