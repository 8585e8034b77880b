/*
 * Shows a fixed list of free-content cards horizontally, creating each CardViewHolder from an
 * inflated FreeContentsHorizontalBinding and letting the holder bind the card model at each
 * position.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dynamiccards.DeeplinkCardActions
import app.dynamiccards.holders2.CardViewHolder
import app.ui.binding.FreeContentsHorizontalBinding
import co.classplus.app.data.model.dynamiccards.CardResponseModel

class FreeContentsAdapter(
    private val freeContents: ArrayList<CardResponseModel>,
    photoAttachments: String?,
    private val adapterCallback: DeeplinkCardActions,
) : RecyclerView.Adapter<CardViewHolder>() {
    override fun getItemCount() = freeContents.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(freeContents[position])
    }

    /**
     * Every holder gets the same callback, so card actions from any row reach one
     * DeeplinkCardActions instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
            FreeContentsHorizontalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            adapterCallback
        )
    }
}
