/*
 * Shows contact error entries in a RecyclerView, one row each, from a list fixed at construction.
 * onCreateViewHolder inflates a row binding that the holder keeps, and onBindViewHolder fills that
 * binding from the entry at the row's position.
 */
package app.contacterror

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.student.ContactErrorModel
import co.classplus.app.utils.ViewUtils
import app.ui.binding.ItemStudentErrorBinding

class ContactErrorAdapter(private val optionsList: ArrayList<ContactErrorModel>) : RecyclerView.Adapter<ContactErrorAdapter.ContactErrorViewHolder>() {

    override fun getItemCount(): Int = optionsList.size

    override fun onBindViewHolder(holder: ContactErrorViewHolder, position: Int) {
        val item = optionsList[position]

        with(holder.binding) {
            userName.text = item.name
            // No image URL is passed, so the avatar always shows the placeholder built from the
            // entry's name.
            ViewUtils.loadImage(userAvatar, null, ViewUtils.getNamePlaceholder(item.name, "#977FF5"))

            userType.text = item.text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactErrorViewHolder {
        val binding = ItemStudentErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactErrorViewHolder(binding)
    }

    inner class ContactErrorViewHolder(val binding: ItemStudentErrorBinding) : RecyclerView.ViewHolder(binding.root)

}
