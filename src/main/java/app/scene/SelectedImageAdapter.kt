/*
 * Shows the picked images as a list of previews, each with a cancel button. A tap on cancel
 * removes that entry from the list the adapter was given, redraws every row and then reports the
 * removed entry's variableName to the listener.
 */
package app.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SelectedImageItemBinding
import co.classplus.app.data.model.grow.videos.SelectedSceneImageModel

class SelectedImageAdapter constructor(
    private val selectedImages: ArrayList<SelectedSceneImageModel>? = ArrayList()
) : RecyclerView.Adapter<SelectedImageAdapter.SelectedImageViewHolder>() {

    /**
     * While this is null, a cancel still removes the entry, but nobody is told.
     */
    var listener: SelectedImageCancelListener? = null

    class SelectedImageViewHolder(val binding: SelectedImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindImage(selectedImage: SelectedSceneImageModel) {
            with(binding) {
                this.selectedImage.setImageURI(selectedImage.uri)
            }
        }
    }

    interface SelectedImageCancelListener {
        fun onImageRemoved(variableName: String)
    }

 

 
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedImageViewHolder {
        with(SelectedImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            return SelectedImageViewHolder(this)
        }
    }

 
    override fun getItemCount(): Int = selectedImages?.size ?: 0


 
    override fun onBindViewHolder(holder: SelectedImageViewHolder, position: Int) {
        val selectedItem = selectedImages?.get(position)
        selectedItem?.let {
            holder.bindImage(it)
        }

        holder.binding.cancelButton.setOnClickListener {
            // The position was captured at bind time. It is checked against the current size, so
            // removeAt is not called past the end of the list.
            if (selectedImages != null && position < selectedImages.size) {
                selectedImages.removeAt(position)
                // Redraws all rows, so the rows after the removed one bind again with their
                // shifted positions.
                notifyDataSetChanged()
                if (selectedItem != null) {
                    listener?.onImageRemoved(selectedItem.variableName)
                }

            }
        }


    }


}
