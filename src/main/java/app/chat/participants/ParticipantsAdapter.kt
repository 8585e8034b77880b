/*
 * Shows a mutable list of chat participants as rows of item_group_info_new, each with a name, an
 * avatar, an optional sub-name, a coloured role label and option or reply icons. What a row shows
 * and which taps act depend on chatType, canManage and the user's permissions. Tapping the avatar
 * reports a selection to ParticipantActionListener. Tapping the row reports a removal only when
 * the chat type and admin rules allow it. setUsers changes the shared list in place and redraws
 * every row.
 */
package app.chat.participants

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import com.github.siyamed.shapeimageview.CircularImageView

/**
 * users is the list on screen, and setUsers clears it or appends to it in place, so the caller's
 * list changes too. chatType and canManage decide which controls and row taps are active.
 */
class ParticipantsAdapter(var context : Context,
                          var users : ArrayList<ChatUser>,
                          var listener : ParticipantActionListener,
                          var chatType : Int,
                          var canManage: Boolean) : RecyclerView.Adapter<ParticipantsAdapter.ParticipantViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_group_info_new, parent, false)
        return ParticipantViewHolder(view)
    }

    /**
     *  This interface represents the actions performed on the participants
     */
    interface ParticipantActionListener {
        fun onRemoveParticipant(participant: ChatUser?)
        fun onParticipantSelected(participant: ChatUser?)
    }

    override fun getItemCount(): Int {
        return users!!.size
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val user: ChatUser = users!![position]
        // Holders are recycled, so every bind sets visibility, listeners, text and image again
        // rather than keeping what a previous row left.
        holder.itemView.visibility = View.VISIBLE
        holder.imageView.setOnClickListener{
            listener.onParticipantSelected(user)
        }
        holder.nameView.text = user.name
        ViewUtils.loadUserImage(holder.imageView, user.imageUrl, user.name)
        if (TextUtils.isEmpty(user.subName)) {
            holder.descriptionView.visibility = View.GONE
        } else {
            holder.descriptionView.visibility = View.VISIBLE
            holder.descriptionView.text = user.subName
        }
        // Chat types 1 and 8 hide the options, except a type 8 chat that can be managed
        if ((chatType == 1 || chatType == 8) && !( chatType == 8 && canManage )) {
            // Example: chatType 8 with canManage false hides the icon here. chatType 8 with
            // canManage true, or chatType 2, goes to the else branch, where permissions decide.
            holder.optionsIcon.visibility = View.INVISIBLE
        } else {
            if (user.permissions != null && user.permissions!!.isAdmin == AppConstants.YesNoFlag.YES.value) {
                holder.optionsIcon.visibility = View.INVISIBLE
            } else {
                holder.optionsIcon.visibility = View.VISIBLE
            }
            // The options layout shows only for isAdmin 0. Other values hide it, but -1 leaves its
            // current visibility untouched.
            if (!(user.permissions != null && user.permissions!!.isAdmin == -1)) {
                if (user.permissions != null && user.permissions!!.isAdmin == 0) {
                    holder.optionsLayout.visibility = View.VISIBLE
                } else {
                    holder.optionsLayout.visibility = View.GONE
                }
            }
            // Only canReply 0 shows the reply status icon; -1, null permissions and any other
            // value hide it.
            if (user.permissions != null && user.permissions!!.canReply == -1) {
                holder.replyStatusIcon.visibility = View.GONE
            } else if (user.permissions != null && user.permissions!!.canReply == 0) {
                holder.replyStatusIcon.visibility = View.VISIBLE
            } else {
                holder.replyStatusIcon.visibility = View.GONE
            }
        }
        // The admin check runs first, so an admin with userType 2 or 3 still gets the admin label.
        // Types 2 and 3 show user.label in their own colours, and every other row hides the label.
        // permissionLabel is nullable, so these calls do nothing when it is absent.
        if (user.permissions != null && user.permissions!!.isAdmin == AppConstants.YesNoFlag.YES.value) {
            holder.permissionLabel?.visibility = View.VISIBLE
            holder.permissionLabel?.text = context.getString(R.string.admin_caps)
            holder.permissionLabel?.setBackgroundColor(
                ContextCompat.getColor(context, R.color.admin_background))
            holder.permissionLabel?.setTextColor(ContextCompat.getColor(context, R.color.admin_text))
        } else if (user.userType == 2) {
            holder.permissionLabel?.visibility = View.VISIBLE
            holder.permissionLabel?.text = user.label
            holder.permissionLabel?.setBackgroundColor(
                ContextCompat.getColor(context, R.color.parent_background))
            holder.permissionLabel?.setTextColor(ContextCompat.getColor(context, R.color.parent_text))
        } else if (user.userType == 3) {
            holder.permissionLabel?.visibility = View.VISIBLE
            holder.permissionLabel?.text = user.label
            holder.permissionLabel?.setBackgroundColor(
                ContextCompat.getColor(context, R.color.faculty_background))
            holder.permissionLabel?.setTextColor(ContextCompat.getColor(context, R.color.faculty_text))
        } else {
            holder.permissionLabel?.visibility = View.GONE
        }
        // An unmanageable type 8 chat ignores row taps entirely. Chat types 1 and others still
        // report removal for non-admins, even though type 1 hides the options icon.
        holder.itemView.setOnClickListener(View.OnClickListener {
            if (chatType == 8 && canManage) {
                // Manageable type 8 chats pass every participant on
                listener.onRemoveParticipant(user)
            } else if (chatType != 8 && (user.permissions == null || (user.permissions!!.isAdmin != AppConstants.YesNoFlag.YES.value)) ) {
                // Handle remove for non-admins
                listener.onRemoveParticipant(user)
            }
        })
    }

    inner class ParticipantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView
        var imageView: CircularImageView
        var permissionLabel: TextView?
        var optionsLayout: LinearLayout
        var descriptionView: TextView
        var replyStatusIcon: ImageView
        var optionsIcon: ImageView

        init {
            nameView = itemView.findViewById(R.id.tv_participants_name)
            imageView = itemView.findViewById(R.id.iv_user_image)
            permissionLabel = itemView.findViewById(R.id.tv_permmission_label)
            optionsLayout = itemView.findViewById(R.id.ll_options)
            descriptionView = itemView.findViewById(R.id.tv_description)
            replyStatusIcon = itemView.findViewById(R.id.ic_reply_status)
            optionsIcon = itemView.findViewById(R.id.ivOptions)
        }
    }

    /**
     * With clearList true the contents are replaced. With false the page is appended, so 20 rows
     * plus 20 new ones gives 40. Either way every row is rebound.
     */
    fun setUsers(users: ArrayList<ChatUser>, clearList : Boolean) {
        if (clearList) {
            this.users.clear()
        }
        this.users.addAll(users)
        notifyDataSetChanged()
    }
}
