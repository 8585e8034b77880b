/*
 * Shows an organization's drawer options as a RecyclerView list and reports taps to one
 * OptionClickListener. The option list is built once when the adapter is constructed. Binding
 * fills each row's badge, icon and name. Each holder's click handler looks up the tapped option by
 * its current adapter position and forwards it to the listener. With no listener set, taps are
 * ignored.
 */
package app.ui.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.drawer.DrawerOptionsModel
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import app.mvp.PermissionViewHolder
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import databinding.DrawerItemBinding

class DrawerAdapter(private val context: Context, private val organization: OrganizationDetails?) : RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder>() {

    /**
     * This is filled only once, at construction, so later changes to the organization's
     * drawerOptions never show up. A null organization or a null or empty option list gives zero
     * rows.
     */
    private val options: ArrayList<DrawerOptionsModel> = buildOptions()
    private var listener: OptionClickListener? = null

    override fun getItemCount(): Int = options.size

    // Copies the organization's drawer options, if it has any
    fun buildOptions(): ArrayList<DrawerOptionsModel> {
        return arrayListOf<DrawerOptionsModel>().apply {
            // takeIf turns an empty list into null, which skips addAll. Either way the result is
            // an empty list.
            organization?.drawerOptions?.takeIf { it.isNotEmpty() }?.let { addAll(it) }
        }
    }

    override fun onBindViewHolder(holder: DrawerViewHolder, position: Int) {
        val option = options[position]

        // Holders are recycled, so the else branch must hide the badge again. Without it, a row
        // bound after a highlighted one would keep a stale badge.
        if (option.drawerActionHighlight == AppConstants.YesNoFlag.YES.value) {
            holder.binding.tvNew.text = context.getString(R.string.new_caps)
            holder.binding.ivNewBadge.visibility = View.VISIBLE
        } else {
            holder.binding.ivNewBadge.visibility = View.GONE
        }

        val placeholder: Drawable? = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_logo)
        ViewUtils.loadImage(holder.binding.ivIcon, option.drawerIconUrl, placeholder)
        holder.binding.tvDisplayName.text = option.displayName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerViewHolder {
        return with(DrawerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            DrawerViewHolder(this)
        }
    }

    fun setListener(listener: OptionClickListener?) {
        this.listener = listener
    }

    inner class DrawerViewHolder(val binding: DrawerItemBinding) : PermissionViewHolder(context, binding.root) {

        init {
            // The listener is attached once per holder. The option is resolved at click time, so
            // it stays correct after rows are rebound to other positions.
            binding.root.setOnClickListener { onItemClick(this, this@DrawerAdapter, it) }
        }
    }

    interface OptionClickListener {
        fun onOptionSelected(option: DrawerOptionsModel)
    }

    companion object {
        private fun onItemClick(holder: DrawerViewHolder, adapter: DrawerAdapter, view: View) {
            // NO_POSITION appears while the holder's item is being removed or a layout is pending.
            // Indexing options with it would throw.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            adapter.listener?.onOptionSelected(adapter.options[holder.adapterPosition])
        }
    }
}
