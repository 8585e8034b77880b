/*
 * Binds a list of strings to rows, one string per row, placing each one in the row's info_tv text
 * view. The row count is the list size, and the adapter offers no way to replace the list after
 * construction.
 */
package app.inject.f0

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.rios.aeqhq.R

class SmsInfoAdapter(private val infoList: List<String>) :
    RecyclerView.Adapter<SmsInfoAdapter.InfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sms_info, parent, false)
        return InfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.infoTextView.text = infoList[position]
    }

    override fun getItemCount(): Int = infoList.size

    inner class InfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val infoTextView: AppCompatTextView = view.findViewById(R.id.info_tv)
    }
}
