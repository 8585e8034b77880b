/*
 * Shows a list of emblems as uppercase text tags in a RecyclerView. The constructor's viewType
 * chooses larger padding for the course image carousel v2 type and smaller padding for every other
 * type. The padding is worked out in onCreateViewHolder and stored on the adapter, and each holder
 * reads it in bind. This works because RecyclerView creates a holder before binding it.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TagItemBinding
import co.classplus.app.data.model.dynamiccards.EmblemModel
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R

class EmblemAdapter(private val emblems: ArrayList<EmblemModel>?, private val viewType: Int) : RecyclerView.Adapter<EmblemAdapter.EmblemViewHolder>() {

    /**
     * Both values stay -1 until the first onCreateViewHolder call sets them from dimension
     * resources.
     */
    private var verticalPadding = -1
    private var horizontalPadding = -1
    override fun getItemCount(): Int {
        return when{
            emblems != null -> emblems.size
            else -> 0
        }
    }

    override fun onBindViewHolder(viewHolder: EmblemViewHolder, position: Int) {
        // A null list gives a count of 0, so the null branch is never reached during binding.
        val emblem = when {
            emblems!=null -> emblems[position]
            else-> null
        }

        emblem?.let { viewHolder.bind(emblem) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmblemViewHolder {

        // This compares the constructor's viewType, not the method parameter, so every holder gets
        // the same padding: 4sdp/8sdp for COURSE_IMAGE_CAROUSEL_V2, otherwise 2sdp/4sdp.
        if (this.viewType==AppConstants.CardEventType.COURSE_IMAGE_CAROUSEL_V2.type)
        {
            this.verticalPadding = parent.context.resources.getDimensionPixelSize(R.dimen._4sdp)
            this.horizontalPadding = parent.context.resources.getDimensionPixelSize(R.dimen._8sdp)
        }
        else{
            this.verticalPadding = parent.context.resources.getDimensionPixelSize(R.dimen._2sdp)
            this.horizontalPadding = parent.context.resources.getDimensionPixelSize(R.dimen._4sdp)
        }
        val layoutInflater = LayoutInflater.from(parent.context)
        return EmblemViewHolder(TagItemBinding.inflate(layoutInflater, parent, false))
    }

    inner class EmblemViewHolder (val binding: TagItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(emblemModel: EmblemModel){
            // Kotlin's uppercase() does not depend on the device locale. A null text leaves the
            // tag empty.
            binding.tv.text = emblemModel.text?.uppercase()
            binding.tv.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding)
        }
    }
}
