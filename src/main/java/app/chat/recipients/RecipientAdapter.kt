/*
 * Shows chat users as recyclable rows with an optional checkbox and a role label, and tracks which
 * users are selected. Two selection schemes exist: for chatType "broadcast", includedUsers and
 * excludedUsers together with exclusionMode decide selection, so selecting all can also cover
 * users not yet loaded; for any other type, selectedUsers holds the checked users directly. Each
 * holder reports checkbox and click events through a RowCallback made in onBindViewHolder, which
 * updates the matching maps and forwards counts, select-all state and clicks to the host's
 * SelectionListener.
 */
package app.chat.recipients

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.CircularImageView

class RecipientAdapter(
    private val context: Context,
    var checkable: Boolean,
    var chatType: String
) : RecyclerView.Adapter<RecipientAdapter.RecipientViewHolder>() {

    /**
     * Rows in display order; addUsers replaces or extends them.
     */
    val users = ArrayList<ChatUser>()
    /**
     * Non-broadcast selection keyed by userId; a repeated id overwrites its entry.
     */
    var selectedUsers = HashMap<Int, ChatUser>()
    /**
     * In inclusion mode only these users are selected; in exclusion mode all users except
     * excludedUsers are, e.g. with id 5 excluded, user 5 is unselected and user 7 selected.
     */
    var includedUsers = HashMap<Int, ChatUser>()
    var excludedUsers = HashMap<Int, ChatUser>()
    private var listener: SelectionListener? = null
    /**
     * When true, selectAll marks each loaded user individually; when false it switches
     * exclusionMode instead.
     */
    var selectAllMode = false
    var exclusionMode: Boolean = false

    /**
     * The host receives select-all state, the non-broadcast selection count, and row clicks made
     * in non-checkable mode.
     */
    interface SelectionListener {
        fun onSelectAllChanged(selectAll: Boolean)

        fun onSelectionCountChanged(count: Int)

        fun onItemClicked(selectable: ChatUser)
    }

    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    // returns true if user is selected
    fun isUserSelected(userId: Int): Boolean =
        if (exclusionMode) !excludedUsers.containsKey(userId) else includedUsers.containsKey(userId)

    /**
     * With selectAllMode on, only loaded users are moved between the two maps. Otherwise selecting
     * all enters exclusion mode with no exclusions, so every user counts as selected, later pages
     * included; deselecting returns to inclusion mode with both maps emptied.
     */
    fun selectAll(selectAll: Boolean) {
        if (selectAllMode) {
            if (selectAll) {
                // add all to included users
                for (user in users) {
                    includedUsers[user.userId] = user
                    excludedUsers.remove(user.userId)
                }
            } else {
                // removed all from included users
                for (user in users) {
                    includedUsers.remove(user.userId)
                    excludedUsers[user.userId] = user
                }
            }
        } else {
            exclusionMode = selectAll
            if (selectAll) {
                excludedUsers.clear()
            } else {
                includedUsers.clear()
                excludedUsers.clear()
            }
        }
        // Rows are rebound so checkboxes show the new state before select-all is reported.
        notifyDataSetChanged()
        updateSelectAllState()
    }

    /**
     * Checking records the user as included and not excluded in either mode; unchecking in
     * exclusion mode adds an exclusion but keeps any included entry.
     */
    private fun updateUserSelection(checked: Boolean, user: ChatUser) {
        if (checked) {
            // add user to included list and remove from excluded list
            includedUsers[user.userId] = user
            excludedUsers.remove(user.userId)
        } else {
            // remove user from included list and add to excluded list
            if (exclusionMode) {
                excludedUsers[user.userId] = user
            } else {
                includedUsers.remove(user.userId)
            }
        }
    }

    override fun getItemCount(): Int = users.size

    /**
     * With append false the current rows are dropped first; all rows are rebound either way.
     */
    fun addUsers(append: Boolean, data: ArrayList<ChatUser>) {
        if (!append) {
            users.clear()
        }
        users.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Fills only selectedUsers, not the broadcast maps, and does not rebind rows.
     */
    fun restoreSelectedUsers(selectedItems: ArrayList<ChatUser>) {
        for (user in selectedItems) {
            selectedUsers[user.userId] = user
        }
    }

    /**
     * Reports true only when every loaded user is selected under the current mode; an empty list
     * reports true.
     */
    fun updateSelectAllState() {
        var selectAllState = true
        for (user in users) {
            if ((!exclusionMode && !includedUsers.containsKey(user.userId)) || (exclusionMode && excludedUsers.containsKey(user.userId))) {
                selectAllState = false
            }
        }
        listener?.onSelectAllChanged(selectAllState)
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        val user = users[position]
        // The match against "broadcast" is case-sensitive; any other type reads selectedUsers.
        val checked =
            if (chatType.equals("broadcast", ignoreCase = false)) isUserSelected(user.userId) else selectedUsers.containsKey(
                user.userId
            )
        holder.bind(user, checked, chatType, object : RowCallback {
            override fun onRowClicked(selectable: ChatUser) {
                listener?.onItemClicked(selectable)
            }

            // After each change the host gets the new selectedUsers size.
            override fun onUserSelectionChanged(selectable: ChatUser, checked: Boolean) {
                if (checked) {
                    selectedUsers[selectable.userId] = selectable
                } else {
                    selectedUsers.remove(selectable.userId)
                }
                listener?.onSelectionCountChanged(selectedUsers.size)
            }

            // Select-all is recomputed after the maps change, so unchecking one user turns it off.
            override fun onBroadcastSelectionChanged(checked: Boolean, user: ChatUser) {
                updateUserSelection(checked, user)
                updateSelectAllState()
            }
        })

        // The admin flag takes priority over user type; types 2 and 3 get their own labels, and
        // any other user hides the label so a recycled row keeps no old one.
        val userPermission = user.permissions
        if (userPermission != null && userPermission.isAdmin == AppConstants.YesNoFlag.YES.value) {
            holder.labelView?.visibility = View.VISIBLE
            holder.labelView?.text = context.getString(R.string.admin_caps)
            holder.labelView?.setBackgroundColor(context.resources.getColor(R.color.admin_background))
            holder.labelView?.setTextColor(context.resources.getColor(R.color.admin_text))
        } else if (user.userType == 2) {
            holder.labelView?.visibility = View.VISIBLE
            holder.labelView?.text = context.getString(R.string.parent_caps)
            holder.labelView?.setBackgroundColor(context.resources.getColor(R.color.parent_background))
            holder.labelView?.setTextColor(context.resources.getColor(R.color.parent_text))
        } else if (user.userType == 3) {
            holder.labelView?.visibility = View.VISIBLE
            holder.labelView?.text = context.getString(R.string.faculty_caps)
            holder.labelView?.setBackgroundColor(context.resources.getColor(R.color.faculty_background))
            holder.labelView?.setTextColor(context.resources.getColor(R.color.faculty_text))
        } else {
            holder.labelView?.visibility = View.GONE
        }
    }

    /**
     * Resets only the broadcast selection and its modes; selectedUsers is left unchanged.
     */
    fun clearSelection() {
        includedUsers.clear()
        excludedUsers.clear()
        exclusionMode = false
        selectAllMode = false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecipientViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_chat_recipient, parent, false)
        // The holder keeps the checkable value set at creation.
        return RecipientViewHolder(view, checkable)
    }

    class RecipientViewHolder(itemView: View, var checkable: Boolean) :
        RecyclerView.ViewHolder(itemView) {

        private val nameView = itemView.findViewById<TextView>(R.id.tv_recipient_name)
        private val subtitleView = itemView.findViewById<TextView>(R.id.tv_sub_title)
        val labelView = itemView.findViewById<TextView>(R.id.tv_label)
        private val imageView =
            itemView.findViewById<CircularImageView>(R.id.iv_user_image)
        private val checkBox = itemView.findViewById<CheckBox>(R.id.cb_selectable)

        fun bind(
            user: ChatUser, checked: Boolean, chatType: String, listener: RecipientAdapter.RowCallback
        ) {
            nameView?.text = user.name
            subtitleView?.text = user.subName
            ViewUtils.loadUserImage(imageView, user.imageUrl, user.name)

            if (checkable) {
                checkBox?.visibility = View.VISIBLE
            } else {
                checkBox?.visibility = View.GONE
            }
            // The old listener is removed before the state is set, so binding a recycled row
            // reports no change for the previous user.
            checkBox?.setOnCheckedChangeListener(null)
            checkBox?.isChecked = checked
            checkBox?.setOnCheckedChangeListener { _, isChecked ->
                if (chatType == "broadcast") {
                    listener.onBroadcastSelectionChanged(isChecked, user)
                } else {
                    listener.onUserSelectionChanged(user, isChecked)
                }
            }
            itemView.setOnClickListener {
                // in checkable mode a row click toggles the checkbox
                if (checkable) {
                    // Toggling fires the checkbox listener, so a row click and a direct check
                    // follow the same path.
                    checkBox?.isChecked = !(checkBox?.isChecked ?: false)
                } else {
                    listener.onRowClicked(user)
                }
            }
        }
    }

    /**
     * Lets a holder report row events back to the adapter's selection state.
     */
    interface RowCallback {
        fun onUserSelectionChanged(selectable: ChatUser, checked: Boolean)
        fun onBroadcastSelectionChanged(checked: Boolean, user: ChatUser)
        fun onRowClicked(selectable: ChatUser)
    }
}
