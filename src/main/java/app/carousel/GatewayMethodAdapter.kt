/*
 * Shows each GatewayMethodModel as a row with its methodName and an image loaded from imageUrl,
 * and hands the tapped model to onItemListener. The click listener is installed once per holder
 * and looks up the model at tap time, so recycled holders always report the row they currently
 * show.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GatewayMethodItemBinding
import co.classplus.app.data.model.bundlerecommendation.GatewayMethodModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class GatewayMethodAdapter(
    private val methodsList: ArrayList<GatewayMethodModel>,
    private val onItemListener: (GatewayMethodModel) -> Unit
) : RecyclerView.Adapter<GatewayMethodAdapter.GatewayMethodViewHolder>() {


    inner class GatewayMethodViewHolder(val binding: GatewayMethodItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Reads methodsList by absoluteAdapterPosition when tapped, not a model captured in
            // bind, because the holder is reused for other rows.
            itemView.setOnClickListener { onItemListener(methodsList[absoluteAdapterPosition]) }
        }

        fun bind(model: GatewayMethodModel) {
            binding.tvMethodName.text = model.methodName
            // ic_image_gray is passed to loadImage together with the URL.
            ViewUtils.loadImage(binding.ivMethodImage, model.imageUrl,
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_image_gray))
        }
    }

    override fun getItemCount(): Int {
        return methodsList.size
    }

    override fun onBindViewHolder(holder: GatewayMethodViewHolder, position: Int) {
        holder.bind(methodsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GatewayMethodViewHolder {
        return GatewayMethodViewHolder(GatewayMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent,false))
    }

}
