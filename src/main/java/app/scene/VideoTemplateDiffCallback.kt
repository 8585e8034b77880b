/*
 * Lets DiffUtil match video templates by videoId and then decide whether matched items changed by
 * using the model's equality. A null old list counts as empty, so no old positions are ever looked
 * up.
 */
package app.scene

import androidx.recyclerview.widget.DiffUtil
import co.classplus.app.data.model.grow.videos.MyVideoTemplateModel

class VideoTemplateDiffCallback(
    private val oldList: ArrayList<MyVideoTemplateModel>? = ArrayList(),
    private val newList: ArrayList<MyVideoTemplateModel> = ArrayList()
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList?.size ?: 0

 
    override fun getNewListSize(): Int = newList.size

 
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList?.get(oldItemPosition)?.videoId == newList[newItemPosition].videoId

 
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        newList[newItemPosition] == (oldList?.get(oldItemPosition) ?: false)
}
