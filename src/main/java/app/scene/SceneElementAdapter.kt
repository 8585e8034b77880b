/*
 * Binds one scene's elements, each as a slot that shows the wanted height and width and an add
 * prompt, or the picked image once the element carries a uri. Taps go out through
 * SceneElementListener: a tap on the add text asks for an image, and the remove button clears the
 * uri in the list and reports a reset. When a picked image is shown, the adapter decodes it to
 * compare its shape with the wanted shape and sets a warning text when they differ. It reads and
 * writes the list it was given in place.
 */
package app.scene

import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.extensions.isGreaterThan
import app.ui.binding.SceneImageItemBinding
import co.classplus.app.data.model.grow.videos.SceneElement
import co.rios.aeqhq.R

class SceneElementAdapter constructor(
    private val elements: ArrayList<SceneElement>? = ArrayList()
) :
    RecyclerView.Adapter<SceneElementAdapter.SceneElementViewHolder>() {

    /**
     * Assigned after construction. While it is null, taps on the add text and the remove button
     * still run but report nothing.
     */
    var listener: SceneElementListener? = null

    class SceneElementViewHolder(val binding: SceneImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Both callbacks fire only for elements that have a non-null variableName.
     */
    interface SceneElementListener {
        fun onImageSelected(variableName: String, sceneElement: SceneElement)
        fun onImageReset(variableName: String)
    }

 
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneElementViewHolder {
        return SceneElementViewHolder(
            SceneImageItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

 
    override fun getItemCount(): Int = elements?.size ?: 0

 
    // Width-to-height ratio used to compare the expected and picked image shapes
    fun computeAspectRatio(w: Int, h: Int): Double {
        // Divides as doubles, so 1920 by 1080 gives 1.78 and 1600 by 1200 gives 1.33, and shapes
        // of one ratio give the same value.
        return w.toDouble() / h

    }

 
    override fun onBindViewHolder(holder: SceneElementViewHolder, position: Int) {
        val element = elements?.get(position)
        element?.let {
            // The format string receives the height first and the width second.
            holder.binding.sizeText.text =
                holder.binding.root.context.getString(
                    R.string.dimension_text, it.height, it.width
                )

        }

        // The numbered label is set only when the list holds more than one element. For example,
        // position 0 shows 1 and position 2 shows 3.
        if (elements?.size.isGreaterThan(1)) {
            holder.binding.addImageText.text =
                holder.binding.root.context.getString(
                    R.string.add_image_count,
                    position + 1
                )
        }

        holder.binding.addImageText.setOnClickListener {
            if (element != null) {
                element.variableName?.let {
                    listener?.onImageSelected(
                        it, element
                    )
                }
            }
        }

        // Starts from the empty state on every bind, because a recycled holder may still show the
        // previous element's image.
        holder.binding.rootAddedImage.root.isVisible = false
        holder.binding.addImageText.isVisible = true
        holder.binding.sizeText.isVisible = element?.height != null && element.width != null

        if (element != null) {
            // A picked image replaces the add prompt and the size text with the preview.
            element.uri?.let { uri ->
                holder.binding.rootAddedImage.root.isVisible = true

                holder.binding.addImageText.isVisible = false
                holder.binding.sizeText.isVisible = false

                holder.binding.rootAddedImage.addedImage.setImageURI(uri)

                element.height?.let { height ->
                    element.width?.let { width ->
                        with(holder.itemView.context) {
                            // Decodes the whole picked image on the calling thread just to read
                            // its pixel width and height.
                            val bitmap =
                                MediaStore.Images.Media.getBitmap(this.contentResolver, uri)
                            // A wanted size of 1920 by 1080 against a picked 1080 by 1920 image
                            // gives 1.78 against 0.56, so the warning is set.
                            if (computeAspectRatio(
                                    width, height
                                )
                                != computeAspectRatio(bitmap.width, bitmap.height)
                            ) {
                                // The warning text is set only on a mismatch, and cleared
                                // otherwise, as a recycled row may still show an old warning.
                                holder.binding.rootAddedImage.dimensionWarningText.text =
                                    holder.binding.root.context.getString(
                                        R.string.dimension_warning,
                                        height,
                                        width
                                    )

                            } else {
                                holder.binding.rootAddedImage.dimensionWarningText.text = ""
                            }
                        }

                    }
                }

            }
        }

        // The listener captures this bind's element and position and writes the cleared uri back
        // at that position. Only this row's views are changed, and no notify is sent.
        holder.binding.rootAddedImage.removeButton.setOnClickListener {
            if (element != null) {
                element.uri = null
                elements?.set(position, element)
            }
            element?.variableName?.let {
                listener?.onImageReset(it)
            }

            holder.binding.rootAddedImage.root.isVisible = false
            holder.binding.addImageText.isVisible = true
            // Puts the size text back only when both dimensions are known, which matches the rule
            // used in bind.
            if (element?.height != null && element.width != null) {
                holder.binding.sizeText.isVisible = true
                holder.binding.sizeText.text =
                    holder.binding.root.context.getString(
                        R.string.dimension_text,
                        element.height,
                        element.width
                    )


            }
        }
    }
}
